/*
 * Reads and writes a SenderBlock as a length prefix, the raw data bytes and a two-byte trailer.
 * The prefix is two bytes when lengthMode is 1 and four bytes otherwise, so reader and writer must
 * share the same mode. Only the data travels, so a block read back has a null id.
 */
package analytics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BlockSerializer implements Serializer {
    public int lengthMode; // 1 = 2-byte length, otherwise 4-byte length

    @Override
    public final Object read(InputStream inputStream) throws IOException {
        int length;
        DataInputStream input = new DataInputWrapper(inputStream);
        SenderBlock block = new SenderBlock();
        block.id = null;
        block.data = null;

        // In two-byte mode the prefix is read as a signed short, so lengths from 32768 to 65535
        // come back negative.
        length = lengthMode == 1 ? (int) input.readShort() : (int) input.readInt();

        // A zero length yields null rather than an empty block, so a block written with empty data
        // reads back as null.
        if (length == 0) return null;

        byte[] data = new byte[length];
        block.data = data;
        input.readFully(data);
        // Consumes the two-byte trailer that write emits as zero; its value is not checked.
        input.readUnsignedShort();

        return block;
    }

    @Override
    public final void write(OutputStream outputStream, Object obj) throws IOException {
        SenderBlock block = (SenderBlock) obj;
        if (block == null) return;

        DataOutputWrapper output = new DataOutputWrapper(outputStream);
        int dataLength = block.data.length;

        if (lengthMode == 1) {
            output.writeShort(dataLength);
        } else {
            output.writeInt(dataLength);
        }

        output.write(block.data);
        output.writeShort(0);
        output.flush();
    }
}
