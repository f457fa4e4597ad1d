// Stand-in for CameraX's OptionsBundle (camera-core is not served): options by key; an unset key throws.
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import visitors.OptionVisitor;

public class OptionsBundle {
    /**
     * This is a HashMap keyed by ConfigOption identity, since ConfigOption defines no equals;
     * CameraX sorts and matches options by id.
     */
    protected final Map<ConfigOption, Object> options;

    protected OptionsBundle(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    public static OptionsBundle emptyBundle() {
        return new OptionsBundle(new HashMap<>());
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

    public Set getAllOptions() {
        return options.keySet();
    }

    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    public void visit(OptionVisitor visitor) {
        for (ConfigOption option : options.keySet()) {
            if (!visitor.onOptionMatched(option)) {
                return;
            }
        }
    }
}
