// Stand-in for CameraX's Config (camera-core is not served): options by key.
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import visitors.OptionVisitor;

public class OptionsConfig {
    public final Map<OptionKey, Object> options = new HashMap<>();

    public Set getAllOptions() {
        return options.keySet();
    }

    public boolean containsOption(OptionKey key) {
        return options.containsKey(key);
    }

    public Object get(OptionKey key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key);
    }

    public void visit(OptionVisitor visitor) {
        for (OptionKey key : options.keySet()) {
            if (!visitor.onOptionMatched(key)) {
                return;
            }
        }
    }
}
