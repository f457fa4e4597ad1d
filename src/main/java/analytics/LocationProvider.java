/*
 * EventSource that, on register, dispatches a BaseScreenBinding task built from itself and the
 * callback, and exposes the last known device location. getLastLocation returns null unless
 * trackingEnabled and listening are both set and a location permission is held, and records in
 * permissionGranted whether one was.
 */
package analytics;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public final class LocationProvider extends EventSource {
    public static final int INITIAL = 0;
    public Location lastLocation;
    public boolean trackingEnabled;
    public boolean listening;
    public boolean permissionGranted;

    @Override
    public final void register(Callback callback) {
        super.register(callback);
        BaseScreenBinding task = new BaseScreenBinding(this, callback, 6);
        dispatch(task);
    }

    public final Location getLastLocation() {
        if (this.trackingEnabled && this.listening) {
            if (ContextCompat.checkSelfPermission(ContextHolder.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ContextHolder.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // permissionGranted is updated only on calls that pass the tracking check, so
                // otherwise it keeps its previous value.
                this.permissionGranted = false;
                return null;
            }

            // Fine permission selects the passive provider, otherwise network; for example holding
            // only coarse permission reads the network provider's last fix.
            String provider = ContextCompat.checkSelfPermission(ContextHolder.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ?
                "passive" : "network";

            this.permissionGranted = true;
            // If getSystemService returns null the method falls through to null, and
            // getLastKnownLocation may itself return null.
            LocationManager locationManager = (LocationManager) ContextHolder.context.getSystemService("location");

            if (locationManager != null) {
                return locationManager.getLastKnownLocation(provider);
            }
        }
        return null;
    }
}
