/*
 * One-argument callback whose kind selects how a school event reaches the geofence controller.
 * Kind 0 launches a coroutine that shows the manual release screen for the given
 * SchoolAndManuallyRelease. Kind 1 launches a geofence exit for a school with no assigned students
 * and ignores the others. Any other kind marks a school id as ready in the controller's
 * readyForAlternate map.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.CoroutineLauncher;
import core.Checks;
import kotlin.Unit;

public final class SchoolEventHandler extends Lambda implements Function1 {
    public final int kind;
    public final SchoolGeofenceController owner;

    public SchoolEventHandler(SchoolGeofenceController department1GeofenceService, int kind) {
        super(1);
        this.kind = kind;
        this.owner = department1GeofenceService;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SchoolGeofenceController owner = this.owner;
        switch (kind) {
            case 0: {
                SchoolAndManuallyRelease obj2 = (SchoolAndManuallyRelease) obj;
                Checks.checkNotNull(obj2, "schoolAndManuallyRelease");
                CoroutineLauncher.launch(new ShowReleaseContinuation(owner, obj2, null));
                return unit;
            }
            case 1: {
                School school = (School) obj;
                Checks.checkNotNull(school, "school");
                if (!school.hasAssignedStudents()) {
                    // The exit runs in GlobalScope, so it is not tied to any screen's lifecycle
                    // and outlives this call.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitGeoFenceAction(owner, school, null));
                }
                return unit;
            }
            default: {
                String str = (String) obj;
                Checks.checkNotNull(str, "schoolIdWithAlternate");
                // Keys are the id strings as given; putting the same id again just keeps TRUE.
                owner.readyForAlternate.put(str, Boolean.TRUE);
                return unit;
            }
        }
    }
}
