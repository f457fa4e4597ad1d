package geofence;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

import ch.ClickCallback;
import dh.LambdaBase;
import lh.AppScopes;
import mg.CoroutineUtils;
import core.Checks;
import qg.Unit;

/**
 * Kind 0 shows a release screen, kind 1 exits the geofence of a school with no assigned students,
 * and other kinds mark an ID as ready for an alternate.
 */
public final class SchoolEventHandler extends LambdaBase implements ClickCallback {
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
                CoroutineUtils.launchOnMain(new ShowReleaseContinuation(owner, obj2, null));
                return unit;
            }
            case 1: {
                School school = (School) obj;
                Checks.checkNotNull(school, "school");
                // Schools that still have assigned students keep their geofence.
                if (!school.hasAssignedStudents()) {
                    z2_2.p(AppScopes.appScope, null, new ExitGeoFenceAction(owner, school, null), 3);
                }
                return unit;
            }
            default: {
                String str = (String) obj;
                Checks.checkNotNull(str, "schoolIdWithAlternate");
                // A repeated ID just overwrites the same TRUE entry.
                owner.readyForAlternate.put(str, Boolean.TRUE);
                return unit;
            }
        }
    }
}
