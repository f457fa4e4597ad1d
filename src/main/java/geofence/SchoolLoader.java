/*
 * Zero-argument callback over a school list, with two behaviours fixed by which constructor built
 * it. The (controller, list) constructor sets kind 0: it clears busy, launches a geofence exit for
 * each school without assigned students, stores the list as school state, then launches the
 * coroutine that hides the loading indicator. The (list, controller) constructor sets kind 1: it
 * returns whether the first school lies within the geofence, using a kind-6 LocationController to
 * supply the last location.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.School;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.school.flow.SchoolReleaseManager;
import util.CoroutineLauncher;
import core.Checks;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SchoolLoader extends Lambda implements Function0 {
    public final int kind;
    public final List schools;
    public final SchoolGeofenceController owner;

    public SchoolLoader(List list, SchoolGeofenceController department1GeofenceService) {
        super(0);
        this.kind = 1;
        this.schools = list;
        this.owner = department1GeofenceService;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SchoolGeofenceController owner = this.owner;
        List schools = this.schools;
        switch (kind) {
            case 0: {
                owner.busy = false;
                Iterator it = schools.iterator();
                while (it.hasNext()) {
                    School school = (School) it.next();
                    Checks.checkNotNull(school, "school");
                    if (school.hasAssignedStudents()) {
                        continue;
                    }
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitGeoFenceAction(owner, school, null));
                }
                // State is stored once all exits are launched, not once they finish; the exits run
                // independently in GlobalScope.
                owner.storeSchoolState(schools);
                CoroutineLauncher.launch(new ClearLoadingContinuation(owner, null));
                return Unit.INSTANCE;
            }
            default: {
                // An empty list, or a null first element, gives false without checking the
                // geofence.
                School school = (School) CollectionsKt.firstOrNull(schools);
                return Boolean.valueOf(school != null && SchoolReleaseManager.isWithinGeofence(school, new LocationController(owner, 6)));
            }
        }
    }

    public SchoolLoader(SchoolGeofenceController department1GeofenceService, List list) {
        super(0);
        this.kind = 0;
        this.owner = department1GeofenceService;
        this.schools = list;
    }
}
