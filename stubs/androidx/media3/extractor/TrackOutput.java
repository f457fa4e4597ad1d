// Stand-in for media3's TrackOutput (media3 is not served): sample data and metadata of one track, and its crypto data.
package androidx.media3.extractor;

public interface TrackOutput {
    void sampleData(byte[] data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);

    final class CryptoData {
        public final int cryptoMode;
        public final byte[] encryptionKey;
        public final int encryptedBlocks;
        public final int clearBlocks;

        public CryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
            this.cryptoMode = cryptoMode;
            this.encryptionKey = encryptionKey;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }
    }
}
