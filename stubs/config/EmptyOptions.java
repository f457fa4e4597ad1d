// Stand-in for CameraX's empty OptionsBundle (camera-core is not served): a config with no options.
package config;

public final class EmptyOptions extends OptionsConfig {
    public static final EmptyOptions INSTANCE = new EmptyOptions();
}
