/*
 * Immutable snapshot of a location together with whether location access is permitted and enabled,
 * all fixed at construction.
 */
package analytics;

import android.location.Location;

public final class LocationState {
   public final Location location;
   public final boolean locationEnabled;
   public final boolean locationPermitted;

   public LocationState(boolean locationPermitted, boolean locationEnabled, Location location) {
      this.locationPermitted = locationPermitted;
      this.locationEnabled = locationEnabled;
      this.location = location;
   }
}
