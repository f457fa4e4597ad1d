// Stand-in for media3's DashMediaSource (media3 is not served): the clock offset and the manifest refresh.
package output;

public class ManifestSource {
    public static final int SENTINEL = 0;
    public long timeOffsetMs;
    public boolean refreshed;

    public void refresh(boolean scheduleRefresh) {
        refreshed = true;
    }
}
