/*
 * Extends DecoderBuffer with a public mutable long timestamp that callers set and read directly.
 */
package app.decoder;

import buffers.DecoderBuffer;

public final class TimedDecoderBuffer extends DecoderBuffer {
    public long timestampUs;

    public TimedDecoderBuffer(int size) {
        super(size);
    }
}
