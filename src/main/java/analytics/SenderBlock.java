/*
 * Holds a block of data with an id, and opens the FileStore that persists blocks under a file name
 * built from the store name.
 */
package analytics;

import java.io.File;
import java.util.UUID;

import storage.FileStore;

public final class SenderBlock {
    public String id;
    public byte[] data;

    public SenderBlock(byte[] data) {
        this.id = null;
        this.data = null;
        // Each block made from data gets a random UUID id; the no-argument constructor leaves both
        // fields null, as BlockSerializer.read uses it.
        this.id = UUID.randomUUID().toString();
        this.data = data;
    }

    public static FileStore openStore(String storeName) {
        File file = ContextHolder.context.getFileStreamPath(".yflurrydatasenderblock." + storeName);
        return new FileStore(file, ".yflurrydatasenderblock.", 2, new ParamCodec(2));
    }

    public SenderBlock() {}
}
