/*
 * Coroutine body that pushes the boolean chosen at construction into the main screen's
 * mainFlagLive. If the geofence controller holds a current state, it is cast to MainActivity and
 * its view model receives the flag. create copies owner and flag into a new instance for each run,
 * and invoke runs it at once and returns Unit.
 */
package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SetMainFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;
    public final boolean flag;

    public SetMainFlagLambda(SchoolGeofenceController owner, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetMainFlagLambda(this.owner, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetMainFlagLambda lambda = (SetMainFlagLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GeofenceState state = this.owner.currentState;
        if (state != null) {
            ((MainActivity) state).getViewModel().mainFlagLive.setValue(this.flag);
        }
        return Unit.INSTANCE;
    }
}
