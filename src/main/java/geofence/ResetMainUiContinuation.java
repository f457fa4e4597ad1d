/*
 * Coroutine body that asks the home screen to refresh. When a current state is set, it is cast to
 * MainActivity, and its HomeViewModel's refreshEvent is fired unless skipNextRefresh is set. With
 * no current state nothing happens.
 */
package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.home2.HomeViewModel;

public final class ResetMainUiContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;

    public ResetMainUiContinuation(SchoolGeofenceController department1School, Continuation continuation) {
        super(2, continuation);
        owner = department1School;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetMainUiContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object aVar, Object continuation) {
        return ((ResetMainUiContinuation) create((CoroutineScope) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any UI access.
        ResultKt.throwOnFailure(obj);
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            // The state must be a MainActivity, or the cast throws.
            HomeViewModel viewModel = ((MainActivity) department1Listener).getViewModel();
            // A pending skip consumes this refresh instead of firing it
            if (viewModel.skipNextRefresh) {
                // Clearing the flag makes the skip one-shot: one refresh is swallowed, and the
                // next call fires refreshEvent again.
                viewModel.skipNextRefresh = false;
            } else {
                viewModel.refreshEvent.call();
            }
        }
        return Unit.INSTANCE;
    }
}
