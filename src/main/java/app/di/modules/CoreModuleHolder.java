package app.di.modules;

import ri.a_2;

/**
 * Built once during class initialization; the JVM runs that initializer only once.
 */
public abstract class CoreModuleHolder {
    public static final a_2 module;

    static {
        AppModules core = AppModules.CORE;
        a_2 module2 = new a_2(false);
        core.b(module2);
        module = module2;
    }
}
