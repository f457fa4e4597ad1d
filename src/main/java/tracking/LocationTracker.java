package tracking;

import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Follows a manual release: the geofence controller installs its callbacks when alternate
 * monitoring starts, and releaseManually reports through them.
 */
public final class LocationTracker {
    public Function0 onSchools;
    public Function0 onEnter;
    public Function1 onExit;
    public Function0 onError;
    public Function2 onResult;
    public Function0 onFinished;

    /**
     * With the user inside the first school's geofence the schools are stored for the next check
     * and the search stops; otherwise the controller keeps waiting with the loading shown.
     */
    public final void releaseManually(List schools, Function0 insideFirstSchool, SchoolAndManuallyRelease release) {
        if (Boolean.TRUE.equals(insideFirstSchool.invoke())) {
            if (onEnter != null) {
                onEnter.invoke();
            }
            if (onSchools != null) {
                onSchools.invoke();
            }
        } else if (onError != null) {
            onError.invoke();
        }
    }
}
