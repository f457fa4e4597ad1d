// Stand-in for camera2's DeviceQuirks (camera-camera2 is not served): no quirk applies to this device.
package quirks;

public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public Object get(Class<?> quirkClass) {
        return null;
    }
}
