// Stand-in for media3's MatroskaExtractor (media3 is not served): the reader state its element handlers work on.
package androidx.media3.extractor.mkv;

import android.util.SparseArray;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

import extractor.ExtractorInput;
import util.ParsableBytes;

public class MatroskaExtractor {
    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final boolean seekForCuesEnabled;
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ParsableBytes seekEntryIdBytes = new ParsableBytes(4);
    public final ParsableBytes blockAdditionalData = new ParsableBytes();
    public ExtractorOutput extractorOutput;
    public long segmentContentPosition = -1;
    public long segmentContentSize;
    public long timecodeScale = -9223372036854775807L;
    public long durationTimecode = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public Track currentTrack;
    public boolean sentSeekMap;
    public int seekEntryId;
    public long seekEntryPosition;
    public boolean seekForCues;
    public long cuesContentPosition = -1;
    public long clusterTimecodeUs = -9223372036854775807L;
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenClusterPositionForCurrentCuePoint;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    public MatroskaExtractor(boolean seekForCuesEnabled) {
        this.seekForCuesEnabled = seekForCuesEnabled;
    }

    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == -9223372036854775807L) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return unscaledTimecode * timecodeScale / 1000;
    }

    // Reads into the scratch buffer until it holds requiredLength bytes.
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            scratch.data = java.util.Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.limit = requiredLength;
    }

    // Reads one sample and hands it to the track's output; returns its size.
    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) throws IOException {
        byte[] sample = new byte[size];
        input.readFully(sample, 0, size);
        track.output.sampleData(sample, size);
        return size;
    }

    public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset);
    }

    public static final class Track {
        public String name;
        public String codecId;
        public int number;
        public int type;
        public int defaultSampleDurationNs;
        public int maxBlockAdditionId;
        public int blockAddIdType;
        public boolean hasContentEncryption;
        public byte[] sampleStrippedBytes;
        public TrackOutput.CryptoData cryptoData;
        public byte[] codecPrivate;
        public int width;
        public int height;
        public int bitsPerChannel;
        public int displayWidth;
        public int displayHeight;
        public int displayUnit;
        public int projectionType;
        public float projectionPoseYaw;
        public float projectionPosePitch;
        public float projectionPoseRoll;
        public byte[] projectionData;
        public int stereoMode;
        public boolean hasColorInfo;
        public int colorSpace;
        public int colorTransfer;
        public int colorRange;
        public int maxContentLuminance;
        public int maxFrameAverageLuminance;
        public float primaryRChromaticityX;
        public float primaryRChromaticityY;
        public float primaryGChromaticityX;
        public float primaryGChromaticityY;
        public float primaryBChromaticityX;
        public float primaryBChromaticityY;
        public float whitePointChromaticityX;
        public float whitePointChromaticityY;
        public float maxMasteringLuminance;
        public float minMasteringLuminance;
        public byte[] dolbyVisionConfigBytes;
        public int channelCount;
        public int audioBitDepth;
        public int sampleRate;
        public long codecDelayNs;
        public long seekPreRollNs;
        public boolean flagForced;
        public boolean flagDefault;
        public String language;
        public TrackOutput output;
    }
}
