// Stand-in for CameraX's Config.Option (camera-core is not served): an option key by name.
package config;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }
}
