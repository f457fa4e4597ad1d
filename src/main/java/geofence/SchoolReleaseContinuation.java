/*
 * Coroutine body that decides how a student release for a list of schools is handled. With a
 * current state set, it builds a SchoolAndManuallyRelease from the school list and the optional
 * GeofenceChecker, and opens the manual release screen on MainActivity. With no state, it runs a
 * kind-5 action handler on each school instead.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import app.presentation.ValsaVelActionHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SchoolReleaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchoolGeofenceController owner;
    public final GeofenceChecker release;
    public final List schools;

    public SchoolReleaseContinuation(SchoolGeofenceController department1GeofenceService, GeofenceChecker geofenceChecker, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = department1GeofenceService;
        this.release = geofenceChecker;
        this.schools = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SchoolReleaseContinuation(owner, release, schools, continuation);
    }

    @Override
    public final Object invoke(Object aVar, Object continuation) {
        return ((SchoolReleaseContinuation) create((CoroutineScope) aVar, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GeofenceState department1Listener = owner.currentState;
        if (department1Listener != null) {
            // A null checker, or a null or FALSE isManually, counts as not manual; e.g.
            // isManually=null gives false.
            boolean isManually = release != null && Boolean.TRUE.equals(release.isManually);
            // override and the student id stay null when there is no checker; the id goes into the
            // third constructor argument, and the fourth is fixed at true.
            Boolean override = release != null ? release.override : null;
            String secondAttempt = release != null ? release.studentId : null;
            SchoolAndManuallyRelease schoolAndManuallyRelease = new SchoolAndManuallyRelease(schools, isManually, secondAttempt, true, override);
            ((MainActivity) department1Listener).showReleaseStudentManuallyFragment(schoolAndManuallyRelease);
        } else {
            // No main screen to show the popup (the location service checks alone): each school is entered as the
            // check enters a school without it
            for (Object school : schools) {
                // A fresh handler is built for each school, each given the same controller and
                // checker.
                new ValsaVelActionHandler(owner, release, 5).invoke(school);
            }
        }
        return Unit.INSTANCE;
    }
}
