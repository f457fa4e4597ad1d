// Stand-in for CameraX's Quirks (camera-core is not served): no quirk applies.
package config;

public class QuirkSet {
    public Object get(Class<?> quirkClass) {
        return null;
    }
}
