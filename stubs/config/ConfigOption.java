// Stand-in for CameraX's Config.Option (camera-core is not served): an option key by name.
package config;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
