// Stand-in for CameraX's UseCaseConfig.Builder (camera-core is not served): the config it builds and its mutable options.
package config;

public interface ConfigBuilder {
    UseCaseSettings buildConfig();

    MutableConfig getMutableConfig();
}
