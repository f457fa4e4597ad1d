/*
 * Task completion listener that hands the finished Task to a wrapped Kotlin function. Each branch
 * of the kind switch does the same thing: it checks that the function is not null and then invokes
 * it with the task.
 */
package geofence;

import com.valsavel.mobileapp.application.ValsaVelApp;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import core.Checks;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements OnCompleteListener {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onComplete(Task p0) {
        int kind = this.kind;
        Function1 callback = function;
        switch (kind) {
            case 0: {
                ValsaVelApp app = ValsaVelApp.instance;
                // Throws before invoking if the wrapped function is null; the task itself is
                // passed on without a check.
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 1: {
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            default: {
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
        }
    }
}
