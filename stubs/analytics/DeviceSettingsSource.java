// Stand-in for Flurry's locale/time-zone provider (com.flurry.android:analytics is not served): keeps the value last emitted.
package analytics;

public class DeviceSettingsSource {
    public Object value;

    public void emit(Object value) {
        this.value = value;
    }
}
