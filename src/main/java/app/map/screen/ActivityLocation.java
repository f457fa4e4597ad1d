package app.map.screen;

import android.location.Location;

import app.maps.stub.MapReadyStub;

import com.valsavel.mobileapp.presentation.screens.map.MapActivity;

// Capture an activity (MapActivity) and its location; the map calls it back when ready.
public final class ActivityLocation extends MapReadyStub {

    public final MapActivity mapActivity;
    /**
     * Neither field is checked for null when stored.
     */
    public final Location location;

    public ActivityLocation(MapActivity mapActivity, Location location) {
        this.mapActivity = mapActivity;
        this.location = location;
    }
}
