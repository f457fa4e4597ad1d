// Stand-in for CameraX's ReadableConfig (camera-core is not served): reads options from the config it exposes.
package config;

import java.util.Set;

import visitors.OptionVisitor;

public interface ReadableOptions {
    OptionsConfig getDefaultRegistry();

    Set getAllOptions();

    Object resolveWith(OptionKey key, BaseBusBinding priority);

    Object resolveOption(OptionKey key, Object valueIfMissing);

    Object getDefaultValue(OptionKey key);

    BaseBusBinding getSerializer(OptionKey key);

    boolean containsOption(OptionKey key);

    Set getKeys(OptionKey key);

    void addOption(OptionVisitor visitor);
}
