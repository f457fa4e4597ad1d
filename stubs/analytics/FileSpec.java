// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a file named by directory and file name.
package analytics;

public final class FileSpec {
    public String directory;
    public String fileName;
}
