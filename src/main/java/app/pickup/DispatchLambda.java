/*
 * A one-argument function whose caseId decides how the argument reaches the wrapped callback.
 * Cases 0 to 2 cast the argument to Student, a dismissal zone id String or DayStatus, forward it
 * and return Unit. Case 3 forwards it and returns the argument itself. Any other id treats the
 * argument as a Throwable and returns the callback's mapping of it, or null.
 */
package app.pickup;

import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.Student;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import core.Checks;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int caseId;
    public final Function1 continuation;

    public DispatchLambda(int i, Function1 clickCallback) {
        super(1);
        this.caseId = i;
        this.continuation = clickCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.continuation;
        switch (caseId) {
            case 0: {
                Student it = (Student) obj;
                Checks.checkNotNullParameter(it, "it");
                callback.invoke(it);
                return unit;
            }
            case 1: {
                String dismissalZoneId = (String) obj;
                Checks.checkNotNullParameter(dismissalZoneId, "dismissalZoneId");
                callback.invoke(dismissalZoneId);
                return unit;
            }
            case 2: {
                DayStatus dayStatus = (DayStatus) obj;
                Checks.checkNotNullParameter(dayStatus, "dayStatus");
                callback.invoke(dayStatus);
                return unit;
            }
            case 3:
                callback.invoke(obj);
                return obj;
            default: {
                // Keeps the mapped exception only when it still carries the original message
                Throwable cause = (Throwable) obj;
                Object result;
                try {
                    Throwable mapped = (Throwable) callback.invoke(cause);
                    result = mapped;
                    // Example: a cause with message "timeout" mapped to an exception whose message
                    // is also "timeout" is kept. A mapping whose message is "retry later" becomes
                    // null unless that text equals cause.toString().
                    if (!Checks.areEqual(cause.getMessage(), mapped.getMessage()) && !Checks.areEqual(mapped.getMessage(), cause.toString())) {
                        result = null;
                    }
                } catch (Throwable th) {
                    // If the callback throws, the throwable is wrapped as a Result failure, so the
                    // return below yields null instead of rethrowing.
                    result = ResultKt.createFailure(th);
                }
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
            }
        }
    }
}
