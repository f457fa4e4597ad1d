package geofence;

import com.valsavel.mobileapp.domain.model.School;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

import java.util.Iterator;
import java.util.List;

import ch.EventDispatcher;
import dh.LambdaBase;
import app.school.flow.GeofenceStore;
import lh.AppScopes;
import mg.CoroutineUtils;
import core.Checks;
import qg.Unit;
import rg.SetUtils;

/**
 * Kind 0 exits the geofences of schools with no assigned students, stores their state and clears
 * loading. Kind 1 reports whether the first school contains the last location.
 */
public final class SchoolLoader extends LambdaBase implements EventDispatcher {
    public final int kind;
    public final List schools;
    public final SchoolGeofenceController owner;

    /**
     * Argument order selects the kind. Passing the list first gives kind 1, the geofence check.
     */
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
                    z2_2.p(AppScopes.appScope, null, new ExitGeoFenceAction(owner, school, null), 3);
                }
                // State is stored only after every exit is scheduled, and loading is cleared last.
                owner.storeSchoolState(schools);
                CoroutineUtils.launchOnMain(new ClearLoadingContinuation(owner, null));
                return Unit.INSTANCE;
            }
            default: {
                // An empty list yields false. The location comes from a kind 6 controller, which
                // returns the last location.
                School school = (School) SetUtils.firstOrNull(schools);
                return Boolean.valueOf(school != null && GeofenceStore.isWithinGeofence(school, new LocationController(owner, 6)));
            }
        }
    }

    /**
     * Passing the controller first gives kind 0, the exit-and-store pass.
     */
    public SchoolLoader(SchoolGeofenceController department1GeofenceService, List list) {
        super(0);
        this.kind = 0;
        this.owner = department1GeofenceService;
        this.schools = list;
    }
}
