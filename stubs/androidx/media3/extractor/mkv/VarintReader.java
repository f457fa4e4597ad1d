// Stand-in for media3's Matroska VarintReader (media3 is not served): reads an EBML variable-length integer.
package androidx.media3.extractor.mkv;

import java.io.IOException;

import extractor.ExtractorInput;

public final class VarintReader {
    private final byte[] scratch = new byte[8];
    private int lastLength;

    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        input.readFully(scratch, 0, 1);
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((scratch[0] & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            throw new IOException("No valid varint length mask found");
        }
        input.readFully(scratch, 1, length - 1);
        lastLength = length;
        long value = scratch[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~(0x80 >> (length - 1));
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }

    public int getLastLength() {
        return lastLength;
    }
}
