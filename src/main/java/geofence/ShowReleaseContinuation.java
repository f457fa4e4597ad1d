/*
 * Coroutine body that opens the manual release screen for a prepared SchoolAndManuallyRelease.
 * create passes both the controller and the release to the new instance, so every launch shows the
 * same release. When no current state is set, the release is dropped without being shown.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowReleaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;
    public final SchoolAndManuallyRelease release;

    public ShowReleaseContinuation(SchoolGeofenceController department1School, SchoolAndManuallyRelease schoolAndManuallyRelease, Continuation continuation) {
        super(2, continuation);
        this.owner = department1School;
        this.release = schoolAndManuallyRelease;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowReleaseContinuation(owner, release, continuation);
    }

    @Override
    public final Object invoke(Object aVar, Object continuation) {
        return ((ShowReleaseContinuation) create((CoroutineScope) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before touching the state.
        ResultKt.throwOnFailure(obj);
        // currentState is read when the coroutine runs, not when it was created, so a state set or
        // cleared in between decides the outcome.
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            ((MainActivity) department1Listener).showReleaseStudentManuallyFragment(release);
        }
        return Unit.INSTANCE;
    }
}
