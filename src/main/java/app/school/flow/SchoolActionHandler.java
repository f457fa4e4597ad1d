/*
 * Four shared one-argument callbacks that do nothing but null-check their argument and return
 * Unit.INSTANCE. The index picks which type the argument is cast to: 0 expects a String, 1 and 2 a
 * School, and any other value a SchoolAndManuallyRelease. They serve as no-op defaults for
 * callback fields.
 */
package app.school.flow;

import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;

import kotlin.Unit;

import core.Checks;

import kotlin.jvm.internal.Lambda;

public final class SchoolActionHandler extends Lambda implements Function1 {
    public static final SchoolActionHandler FIRST = new SchoolActionHandler(0);
    public static final SchoolActionHandler FOURTH = new SchoolActionHandler(3);
    public static final SchoolActionHandler SECOND = new SchoolActionHandler(1);
    public static final SchoolActionHandler THIRD = new SchoolActionHandler(2);
    public final int index;
    public SchoolActionHandler(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the null check, so an argument of the wrong type throws
        // ClassCastException. A null passes the cast and is then caught by checkNotNullParameter.
        switch (this.index) {
            case 0:
                Checks.checkNotNullParameter((String) obj, "it");
                break;
            case 1:
                Checks.checkNotNullParameter((School) obj, "it");
                break;
            case 2:
                Checks.checkNotNullParameter((School) obj, "it");
                break;
            default:
                Checks.checkNotNullParameter((SchoolAndManuallyRelease) obj, "it");
                break;
        }
        return Unit.INSTANCE;
    }
}
