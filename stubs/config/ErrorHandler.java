// Stand-in for CameraX's ReadableConfig default methods (camera-core is not served): each reads the exposed config.
package config;

import java.util.Collections;
import java.util.Set;

import visitors.OptionVisitor;

public final class ErrorHandler {
    public static Set getAllOptions(ReadableOptions self) {
        return self.getDefaultRegistry().getAllOptions();
    }

    /**
     * Ignores priority, unlike CameraX, which passes it on.
     */
    public static Object resolveWith(ReadableOptions self, ConfigOption key, BaseBusBinding priority) {
        return self.getDefaultRegistry().retrieve(key);
    }

    public static Object resolveOption(ReadableOptions self, ConfigOption key, Object valueIfMissing) {
        OptionsBundle config = self.getDefaultRegistry();
        return config.containsOption(key) ? config.retrieve(key) : valueIfMissing;
    }

    public static Object getDefaultValue(ReadableOptions self, ConfigOption key) {
        return self.getDefaultRegistry().retrieve(key);
    }

    /**
     * Returns a fresh priority, not the option's stored one as in CameraX.
     */
    public static BaseBusBinding getSerializer(ReadableOptions self, ConfigOption key) {
        self.getDefaultRegistry().retrieve(key);
        return new BaseBusBinding();
    }

    public static boolean containsOption(ReadableOptions self, ConfigOption key) {
        return self.getDefaultRegistry().containsOption(key);
    }

    public static Set getKeys(ReadableOptions self, ConfigOption key) {
        return self.getDefaultRegistry().containsOption(key) ? Collections.singleton(new BaseBusBinding()) : Collections.emptySet();
    }

    public static void addOption(ReadableOptions self, OptionVisitor visitor) {
        self.getDefaultRegistry().visit(visitor);
    }
}
