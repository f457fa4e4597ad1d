// Stands in for an internal utility of the Flurry Analytics SDK (com.flurry.android:analytics, not served): making a file's parent folders.
package app.client;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean createParentDirs(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.mkdirs() || parent.isDirectory();
    }
}
