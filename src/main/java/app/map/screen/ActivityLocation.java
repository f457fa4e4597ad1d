/*
 * Final fields set only by the constructor keep both references as given, with no null checks, so
 * either may be null.
 */
package app.map.screen;

import android.location.Location;

import com.valsavel.mobileapp.presentation.screens.map.MapActivity;

// Capture an activity (MapActivity) and its location.
public final class ActivityLocation {

    public final MapActivity mapActivity;
    public final Location location;

    public ActivityLocation(MapActivity mapActivity, Location location) {
        this.mapActivity = mapActivity;
        this.location = location;
    }
}
