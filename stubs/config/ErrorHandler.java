// Stand-in for CameraX's ReadableConfig default methods (camera-core is not served): each reads the exposed config.
package config;

import java.util.Collections;
import java.util.Set;

import visitors.OptionVisitor;

public final class ErrorHandler {
    public static Set getAllOptions(ReadableOptions self) {
        return self.getDefaultRegistry().getAllOptions();
    }

    public static Object resolveWith(ReadableOptions self, OptionKey key, BaseBusBinding priority) {
        return self.getDefaultRegistry().get(key);
    }

    public static Object resolveOption(ReadableOptions self, OptionKey key, Object valueIfMissing) {
        OptionsConfig config = self.getDefaultRegistry();
        return config.containsOption(key) ? config.get(key) : valueIfMissing;
    }

    public static Object getDefaultValue(ReadableOptions self, OptionKey key) {
        return self.getDefaultRegistry().get(key);
    }

    public static BaseBusBinding getSerializer(ReadableOptions self, OptionKey key) {
        self.getDefaultRegistry().get(key);
        return new BaseBusBinding();
    }

    public static boolean containsOption(ReadableOptions self, OptionKey key) {
        return self.getDefaultRegistry().containsOption(key);
    }

    public static Set getKeys(ReadableOptions self, OptionKey key) {
        return self.getDefaultRegistry().containsOption(key) ? Collections.singleton(new BaseBusBinding()) : Collections.emptySet();
    }

    public static void addOption(ReadableOptions self, OptionVisitor visitor) {
        self.getDefaultRegistry().visit(visitor);
    }
}
