/*
 * A one-argument function object that casts its argument to String, asserts it is not null and
 * returns Unit with no other effect. SchoolAdapter uses the shared INSTANCE as its zone-selection
 * callback.
 */
package app.release.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissalZoneIdValidator extends Lambda implements Function1 {
    public static final DismissalZoneIdValidator INSTANCE = new DismissalZoneIdValidator(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "dismissalZoneId");
        return Unit.INSTANCE;
    }

    public DismissalZoneIdValidator(int arity) {
        super(arity);
    }
}
