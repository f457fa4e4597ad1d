package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import ch.BinaryInvocable;
import lh.CoroutineScopeType;
import qg.Unit;
import ua.CollectionExtensions;
import ug.Continuation;
import wg.SuspendLambdaBase;
import app.home2.HomeViewModel;

/**
 * Coroutine step that asks the main screen to refresh. It does nothing while no state listener is
 * attached.
 */
public final class ResetMainUiContinuation extends SuspendLambdaBase implements BinaryInvocable {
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
        return ((ResetMainUiContinuation) create((CoroutineScopeType) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before the UI is touched.
        CollectionExtensions.throwOnFailure(obj);
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            // Assumes the current state is a MainActivity. Any other GeofenceState would throw
            // ClassCastException here.
            HomeViewModel viewModel = ((MainActivity) department1Listener).getViewModel();
            // A pending skip consumes this refresh instead of firing it
            if (viewModel.skipNextRefresh) {
                viewModel.skipNextRefresh = false;
            } else {
                viewModel.refreshEvent.call();
            }
        }
        return Unit.INSTANCE;
    }
}
