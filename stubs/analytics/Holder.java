// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): receives the files written for upload and the last upload result.
package analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Holder implements FileEventListener {
    public static volatile boolean lastSuccess;
    public final Holder inner;
    public final List<File> files = new ArrayList<>();

    public Holder() {
        this(null);
    }

    public Holder(Holder inner) {
        this.inner = inner;
    }

    public static void setSuccess(boolean success) {
        lastSuccess = success;
    }

    public void deliverFiles(List<File> delivered) {
        files.addAll(delivered);
    }
}
