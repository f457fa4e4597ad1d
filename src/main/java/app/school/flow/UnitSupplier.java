/*
 * Seven shared zero-argument callbacks whose invoke does nothing but return Unit.INSTANCE. The
 * constructor ignores its argument and always passes 0 to Lambda, so ZERO through SIX behave
 * identically and differ only as separate objects.
 */
package app.school.flow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {

    public static final UnitSupplier FIVE;
    public static final UnitSupplier FOUR;
    public static final UnitSupplier ONE;
    public static final UnitSupplier SIX;
    public static final UnitSupplier THREE;
    public static final UnitSupplier TWO;
    public static final UnitSupplier ZERO;

    public UnitSupplier(int arity) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        ZERO = new UnitSupplier(0);
        ONE = new UnitSupplier(1);
        TWO = new UnitSupplier(2);
        THREE = new UnitSupplier(3);
        FOUR = new UnitSupplier(4);
        FIVE = new UnitSupplier(5);
        SIX = new UnitSupplier(6);
    }
}
