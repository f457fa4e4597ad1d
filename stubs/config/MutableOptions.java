// Stand-in for CameraX's MutableOptionsBundle (camera-core is not served): options that can be inserted.
package config;

import java.util.HashMap;

public class MutableOptions extends OptionsBundle implements MutableConfig {
    private MutableOptions() {
        super(new HashMap<>());
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
