/*
 * Coroutine body that turns the main screen's loading indicator on by setting the view model's
 * loadingState to TRUE, but only when the controller holds a current state. LocationController
 * launches it for kind 4 right after marking the controller busy.
 */
package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;

    public ShowLoadingContinuation(SchoolGeofenceController department1School, Continuation continuation) {
        super(2, continuation);
        owner = department1School;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object aVar, Object continuation) {
        return ((ShowLoadingContinuation) create((CoroutineScope) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null state makes this a no-op; a non-null one must be a MainActivity, or the cast
        // throws.
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            ((MainActivity) department1Listener).getViewModel().loadingState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
