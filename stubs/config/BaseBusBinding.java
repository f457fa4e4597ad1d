// Stand-in for CameraX's Config.OptionPriority (camera-core is not served).
package config;

public final class BaseBusBinding {
}
