// Stand-in for CameraX's ReadableConfig (camera-core is not served): reads options from the config it exposes.
package config;

import java.util.Set;

import visitors.OptionVisitor;

public interface ReadableOptions {
    OptionsBundle getDefaultRegistry();

    Set getAllOptions();

    Object resolveWith(ConfigOption key, BaseBusBinding priority);

    Object resolveOption(ConfigOption key, Object valueIfMissing);

    Object getDefaultValue(ConfigOption key);

    BaseBusBinding getSerializer(ConfigOption key);

    boolean containsOption(ConfigOption key);

    Set getKeys(ConfigOption key);

    void addOption(OptionVisitor visitor);
}
