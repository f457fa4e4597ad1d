package geofence;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import ch.BinaryInvocable;
import lh.CoroutineScopeType;
import qg.Unit;
import ua.CollectionExtensions;
import ug.Continuation;
import wg.SuspendLambdaBase;

/**
 * Fires the stop-tracking event on the main screen's view model. Nothing happens while no state
 * listener is attached, and the cast assumes a MainActivity.
 */
public final class StopTrackingContinuation extends SuspendLambdaBase implements BinaryInvocable {
    public final SchoolGeofenceController owner;

    public StopTrackingContinuation(SchoolGeofenceController department1School, Continuation continuation) {
        super(2, continuation);
        owner = department1School;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopTrackingContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object aVar, Object continuation) {
        return ((StopTrackingContinuation) create((CoroutineScopeType) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CollectionExtensions.throwOnFailure(obj);
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            ((MainActivity) department1Listener).getViewModel().stopTrackingEvent.call();
        }
        return Unit.INSTANCE;
    }
}
