/*
 * Two-argument callback that forwards results to the geofence controller. Kind 0 treats the
 * arguments as a school list and an optional GeofenceChecker, and starts monitoring those schools.
 * Any other kind treats them as a Retrofit response and its school, and passes both to
 * handleEnterResponse.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.School;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import core.Checks;
import kotlin.Unit;
import retrofit2.Response;

public final class SchoolListHandler extends Lambda implements Function2 {
    public final int kind;
    public final SchoolGeofenceController owner;

    public SchoolListHandler(SchoolGeofenceController department1GeofenceService, int kind) {
        super(2);
        this.kind = kind;
        this.owner = department1GeofenceService;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SchoolGeofenceController owner = this.owner;
        switch (kind) {
            case 0: {
                List list = (List) arg1;
                // The checker is not null-checked and may be null; only the list must be non-null.
                GeofenceChecker secureRequest = (GeofenceChecker) arg2;
                Checks.checkNotNull(list, "schools");
                owner.startMonitoring(list, secureRequest);
                return unit;
            }
            default: {
                Response response = (Response) arg1;
                School school = (School) arg2;
                Checks.checkNotNull(response, "response");
                Checks.checkNotNull(school, "school");
                owner.handleEnterResponse(response, school);
                return unit;
            }
        }
    }
}
