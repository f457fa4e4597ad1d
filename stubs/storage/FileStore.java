// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a file of blocks written by a serializer.
package storage;

import java.io.File;

import analytics.SerializerFactory;

public final class FileStore {
    public final File file;
    public final String prefix;
    public final int version;
    public final SerializerFactory serializers;

    public FileStore(File file, String prefix, int version, SerializerFactory serializers) {
        this.file = file;
        this.prefix = prefix;
        this.version = version;
        this.serializers = serializers;
    }
}
