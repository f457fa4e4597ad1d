// Stand-in for a camera2 device quirk (camera-camera2 is not served).
package quirks;

public class DeviceQuirk {
}
