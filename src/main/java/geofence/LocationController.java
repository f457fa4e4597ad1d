/*
 * Zero-argument callback whose kind selects an action or a query on the shared
 * SchoolGeofenceController. Kinds 0, 3, 4 and 5 run side effects through run(). Kind 0 signals
 * stop-tracking and starts or stops LocationService depending on whether schools with students
 * exist. Kind 3 signals stop-search, 4 sets busy and shows loading, and 5 clears busy and hides
 * loading. Kind 2 returns enterRequestInProgress, and every other kind returns the last location.
 */
package geofence;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.valsavel.mobileapp.application.LocationService;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.CoroutineLauncher;
import validation.ValidationUtils;
import androidx.core.content.ContextCompat;
import core.Checks;
import kotlin.Unit;

public final class LocationController extends Lambda implements Function0 {
    public final int kind;
    public final SchoolGeofenceController owner;

    public LocationController(SchoolGeofenceController department1GeofenceService, int kind) {
        super(0);
        this.kind = kind;
        this.owner = department1GeofenceService;
    }

    public final void run() {
        int kind = this.kind;
        SchoolGeofenceController owner = this.owner;
        switch (kind) {
            case 0: {
                // Launched before the repository read, so the stop-tracking event goes out even
                // when that read throws and the method returns early.
                CoroutineLauncher.launch(new StopTrackingContinuation(owner, null));
                boolean hasSchools;
                try {
                    Collection collection = ValidationUtils.toArrayList(owner.schoolRepository.getSchoolsWithStudentsFiltered());
                    // A null or empty list counts as no schools and clears the suppression flag,
                    // so a later list with schools may start the service again.
                    hasSchools = collection != null && !collection.isEmpty();
                    if (!hasSchools) {
                        owner.locationServiceSuppressed = false;
                    }
                } catch (Exception ignored) {
                    return;
                }
                Context context = owner.context;
                try {
                    // A start needs schools, no running mark and no suppression; the running mark
                    // keeps repeated calls from sending a second start intent.
                    if (hasSchools && !owner.locationServiceRunning) {
                        if (!owner.locationServiceSuppressed) {
                            Checks.checkNotNull(context, "<this>");
                            Intent intent = new Intent(context, LocationService.class);
                            intent.setAction("ACTION_START");
                            // From API 26 on, a service started this way must be started as a
                            // foreground service.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(context, intent);
                            } else {
                                context.startService(intent);
                            }
                            owner.locationServiceRunning = true;
                        }
                    } else if (!hasSchools && owner.locationServiceRunning) {
                        Checks.checkNotNull(context, "<this>");
                        Intent intent = new Intent(context, LocationService.class);
                        intent.setAction("ACTION_STOP");
                        context.stopService(intent);
                        owner.locationServiceRunning = false;
                    }
                } catch (Exception ignored) {
                }
                // After a swallowed start or stop failure, locationServiceRunning is unchanged, so
                // the next kind-0 run tries again.
                return;
            }
            case 3: {
                CoroutineLauncher.launch(new StopSearchContinuation(owner, null));
                return;
            }
            case 4: {
                // subscribed is cleared and busy is set before the show-loading coroutine is
                // launched.
                owner.subscribed = false;
                owner.busy = true;
                CoroutineLauncher.launch(new ShowLoadingContinuation(owner, null));
                return;
            }
            default: {
                // Through invoke, only kind 5 reaches this branch; it also clears subscribed.
                owner.busy = false;
                owner.subscribed = false;
                CoroutineLauncher.launch(new HideLoadingContinuation(owner, null));
                return;
            }
        }
    }

    /** The last location, as kind 1 gives it; the geofence store reads it for the radius check. */
    public final Location getLocation() {
        return owner.location;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SchoolGeofenceController owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                run();
                return unit;
            }
            case 1: {
                Location location;
                // Both inner branches read owner.location, so the result does not depend on kind.
                switch (kind) {
                    case 1: {
                        location = owner.location;
                        break;
                    }
                    default: {
                        location = owner.location;
                        break;
                    }
                }
                return location;
            }
            case 2: {
                return owner.enterRequestInProgress;
            }
            case 3: {
                run();
                return unit;
            }
            case 4: {
                run();
                return unit;
            }
            case 5: {
                run();
                return unit;
            }
            default: {
                Location location2;
                switch (kind) {
                    case 1: {
                        location2 = owner.location;
                        break;
                    }
                    default: {
                        location2 = owner.location;
                        break;
                    }
                }
                return location2;
            }
        }
    }
}
