package app.di.modules;

import ri.a_2;

/**
 * Built once during class initialization; the JVM runs that initializer only once.
 */
public abstract class FeatureModuleHolder {
    public static final a_2 module;

    static {
        AppModules feature = AppModules.FEATURE;
        a_2 module2 = new a_2(false);
        feature.b(module2);
        module = module2;
    }
}
