// Stand-in for CameraX's TargetConfig options (camera-core is not served): target class and name.
package targets;

import config.ConfigOption;

public final class TargetOptions {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class");
    public static final ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name");
}
