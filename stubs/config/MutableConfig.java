// Stand-in for CameraX's MutableConfig (camera-core is not served).
package config;

public interface MutableConfig {
}
