/*
 * Creates one Koin Module in a static initializer, passes it to AppModules.FEATURE, then exposes
 * it.
 */
package app.di.modules;

import org.koin.core.module.Module;

public abstract class FeatureModuleHolder {
    public static final Module module;

    static {
        AppModules feature = AppModules.FEATURE;
        Module module2 = new Module(false);
        feature.b(module2);
        module = module2;
    }
}
