/*
 * Contract for writing an object to a stream and reading it back; BlockSerializer implements it
 * for SenderBlock.
 */
package analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    Object read(InputStream inputStream) throws IOException;

    void write(OutputStream outputStream, Object obj) throws IOException;
}
