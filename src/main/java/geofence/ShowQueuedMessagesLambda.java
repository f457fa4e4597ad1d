/*
 * Coroutine body that shows queued geofence responses in a MessagesFromQueueFragment on the main
 * activity; the controller's busy flag chooses the mode. When busy, it clears the flag and shows
 * the fragment in error-retry mode. Otherwise it drops repeat responses per student from
 * pendingStudents, and if any remain, shows them and clears the location service's pending list.
 * Both paths need a current state and isFragmentShown returning true for the tag, and both end by
 * clearing active.
 */
package geofence;

import android.os.Bundle;

import app.messages.MessagesFromQueueFragment;

import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ShowQueuedMessagesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;

    public ShowQueuedMessagesLambda(SchoolGeofenceController owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowQueuedMessagesLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowQueuedMessagesLambda lambda = (ShowQueuedMessagesLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SchoolGeofenceController controller = this.owner;
        GeofenceState state;
        // busy is cleared first, so the next run takes the queued-list path unless busy is set
        // again.
        if (controller.busy) {
            controller.busy = false;
            state = controller.currentState;
            if (state != null) {
                MainActivity activity = (MainActivity) state;
                if (activity.isFragmentShown("MessagesFromQueueResponseFragment")) {
                    int i = MessagesFromQueueFragment.INITIAL_INDEX;
                    MessagesFromQueueFragment fragment = new MessagesFromQueueFragment();
                    Bundle bundle = new Bundle();
                    // haveErrorRetry is stored as true.
                    bundle.putBoolean("haveErrorRetry", Boolean.TRUE == null ? false : true);
                    fragment.setArguments(bundle);
                    // Shown under the same tag that isFragmentShown checks.
                    fragment.show(activity.getSupportFragmentManager(), "MessagesFromQueueResponseFragment");
                }
            }
        } else {
            state = controller.currentState;
            if (state != null) {
                Iterable students = controller.pendingStudents;
                HashSet seen = new HashSet();
                Collection result2 = new ArrayList();
                // Keep only the first response for each student.
                for (Object element : students) {
                    StudentResponseEnterOrExitGeoFence student = (StudentResponseEnterOrExitGeoFence) element;
                    // HashSet.add returns false for an id already seen, so responses for ids A, B,
                    // A keep the first A and B, in that order.
                    if (seen.add(student.getStudentId())) {
                        result2.add(element);
                    }
                }
                List unique = (List) result2;
                MainActivity activity = (MainActivity) state;
                if (!unique.isEmpty() && activity.isFragmentShown("MessagesFromQueueResponseFragment")) {
                    MessagesFromQueueFragment fragment = new MessagesFromQueueFragment();
                    Bundle bundle = new Bundle();
                    // Copied into an ArrayList because putParcelableArrayList takes that type.
                    bundle.putParcelableArrayList("studentResponseEnterOrExitGeoFenceList", new ArrayList(unique));
                    fragment.setArguments(bundle);
                    fragment.show(activity.getSupportFragmentManager(), "MessagesFromQueueResponseFragment");
                    // The location service's pending list is cleared only after the fragment is
                    // shown, so the responses stay queued when nothing is shown.
                    activity.getLocationService().pendingStudents.clear();
                }
            }
        }
        // Lets the next connectivity change show the queued messages again.
        controller.active = false;
        return Unit.INSTANCE;
    }
}
