// Stand-in for Flurry's locale/time-zone provider (com.flurry.android:analytics is not served): an event source of device settings.
package analytics;

public class DeviceSettingsSource extends EventSource {
}
