/*
 * Two shared two-argument callbacks that only null-check their arguments and return Unit.INSTANCE.
 * They serve as no-op defaults for callback fields.
 */
package app.school.flow;

import kotlin.jvm.functions.Function2;

import com.valsavel.mobileapp.domain.model.School;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;

import core.Checks;

import kotlin.jvm.internal.Lambda;

public final class SchoolPairAction extends Lambda implements Function2 {
    public static final SchoolPairAction FIRST = new SchoolPairAction(0);
    public static final SchoolPairAction SECOND = new SchoolPairAction(1);
    public final int index;
    public SchoolPairAction(int i) {
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 checks a CoroutineScope and a School. Any other index checks only that the first
        // argument is a List and ignores the second argument completely.
        switch (this.index) {
            case 0:
                Checks.checkNotNullParameter((CoroutineScope) obj, "<anonymous parameter 0>");
                Checks.checkNotNullParameter((School) obj2, "<anonymous parameter 1>");
                break;
            default:
                Checks.checkNotNullParameter((List) obj, "<anonymous parameter 0>");
                break;
        }
        return Unit.INSTANCE;
    }
}
