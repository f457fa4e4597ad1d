/*
 * Adapts java.util.zip.CRC32 to the MessageDigest API, so a CRC-32 checksum can be taken wherever
 * a MessageDigest is accepted; each engine method forwards to the one CRC32 held in the field.
 */
package analytics;

import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class CrcDigest extends MessageDigest {
    public final CRC32 crc;

    public CrcDigest() {
        super("CRC");
        this.crc = new CRC32();
    }

    @Override
    public final byte[] engineDigest() {
        long value = this.crc.getValue();
        // Emits the 32-bit checksum big-endian in four bytes, so 0x12345678 becomes 12 34 56 78;
        // CRC32 values fit in 32 bits, so the first mask leaves only the top byte.
        return new byte[]{(byte) ((int) ((~0xffffffL & value) >> 24)), (byte) ((int) ((0xff0000L & value) >> 16)), (byte) ((int) ((0xff00L & value) >> 8)), (byte) ((int) (value & 255))};
    }

    @Override
    public final void engineReset() {
        this.crc.reset();
    }

    @Override
    public final void engineUpdate(byte b) {
        this.crc.update(b);
    }

    @Override
    public final void engineUpdate(byte[] input, int offset, int length) {
        this.crc.update(input, offset, length);
    }
}
