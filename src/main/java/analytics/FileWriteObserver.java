/*
 * Watches a file or directory through FileObserver and, when a file is written and closed (bit 8,
 * CLOSE_WRITE), builds a path under the span directory and hands that file to the Holder listener
 * if it exists. The listener must be a Holder, and the String constructor leaves path and listener
 * null.
 */
package analytics;

import android.os.FileObserver;

import java.io.File;
import java.util.Arrays;

import spans.SpanUtils;
import common.ErrorHandler;

public final class FileWriteObserver extends FileObserver {
    public String path;
    public FileEventListener listener;

    public FileWriteObserver(File file, FileEventListener listener) {
        super(file);
        this.path = file.getAbsolutePath();
        this.listener = listener;
    }

    public FileWriteObserver(String str) {
        super(str);
    }

    @Override
    public final void onEvent(int i, String str) {
        // Events with no file name are ignored.
        if (str == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        if ((i & 8) != 0) {
            String path = this.path;
            sb.append(path + "/" + str + " is written and closed\n");

            Holder holder = (Holder) this.listener;
            holder.getClass();

            String spanDir = SpanUtils.getSpanDirectory();
            String joined = com.google.android.gms.internal.measurement.j2_2.o(spanDir);
            // The name is resolved against the span directory, not this.path, and the file is
            // delivered only if one by that name exists there.
            String fullPath = ErrorHandler.joinPath(joined, File.separator, str);

            File spanFile = new File(fullPath);
            if (spanFile.exists()) {
                holder.deliverFiles(Arrays.asList(spanFile));
            }
        }
    }
}
