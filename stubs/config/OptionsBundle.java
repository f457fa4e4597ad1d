// Stand-in for CameraX's OptionsBundle (camera-core is not served): options by key; an unset key throws.
package config;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    protected final Map<ConfigOption, Object> options;

    protected OptionsBundle(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    public static OptionsBundle from(OptionsBundle config) {
        return new OptionsBundle(new HashMap<>(config.options));
    }

    public Object retrieve(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
