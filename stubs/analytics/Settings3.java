// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the streaming settings.
package analytics;

public final class Settings3 {
    public boolean enabled;
    public String key;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
