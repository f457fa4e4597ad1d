// Stand-in for media3's SeekMap (media3 is not served): a map that cannot seek, with the media duration.
package androidx.media3.extractor;

public interface SeekMap {
    final class Unseekable implements SeekMap {
        public final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }
    }
}
