// Stands in for media3's decoder buffer base (not served): a fixed-size byte buffer allocated at construction.
package buffers;

import java.nio.ByteBuffer;

public class DecoderBuffer {
    public final ByteBuffer data;

    public DecoderBuffer(int size) {
        this.data = ByteBuffer.allocate(size);
    }
}
