/*
 * Creates one Koin Module in a static initializer, passes it to AppModules.CORE, then publishes
 * it.
 */
package app.di.modules;

import org.koin.core.module.Module;

public abstract class CoreModuleHolder {
    public static final Module module;

    static {
        AppModules core = AppModules.CORE;
        Module module2 = new Module(false);
        core.b(module2);
        module = module2;
    }
}
