/*
 * Coroutine body that asks the main screen to clear itself. If the geofence controller has a
 * current state, that state is cast to MainActivity and its view model's clearMainScreenEvent is
 * triggered; with no state, nothing happens. create builds a fresh copy with the same controller
 * for each run, and invoke runs that copy at once and returns Unit.
 */
package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearMainScreenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;

    public ClearMainScreenLambda(SchoolGeofenceController owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearMainScreenLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearMainScreenLambda lambda = (ClearMainScreenLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A coroutine resumed with a failure rethrows it here before any work is done.
        ResultKt.throwOnFailure(result);
        GeofenceState state = this.owner.currentState;
        if (state != null) {
            ((MainActivity) state).getViewModel().clearMainScreenEvent.trigger();
        }
        return Unit.INSTANCE;
    }
}
