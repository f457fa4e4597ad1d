/*
 * Kotlin zero-argument function that does nothing and returns Unit. Its shared INSTANCE serves as
 * the default dismiss action.
 */
package app.core;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction(int i) {
        super(i);
    }
}
