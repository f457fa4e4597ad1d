// Stand-in for CameraX's use-case config (camera-core is not served): the options it was built from.
package config;

public class UseCaseSettings {
    public final OptionsBundle config;

    public UseCaseSettings(OptionsBundle config) {
        this.config = config;
    }
}
