// Stand-in for a CameraX option key (camera-core is not served): the output option.
package camera;

import config.ConfigOption;

public final class ConfigKeys {
    public static final ConfigOption OUTPUT_OPTION = new ConfigOption("camerax.core.output.option");
}
