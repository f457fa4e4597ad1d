package app.maps.stub;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;

import androidx.appcompat.content.res.AppCompatResources;

import app.databinding.SchoolLocationBinding;
import app.map.screen.ActivityLocation;
import app.map.screen.MapViewModel;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.GeoFencePoint;
import com.valsavel.mobileapp.domain.model.Geofence;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.valsavel.mobileapp.presentation.screens.map.MapActivity;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import core.Checks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The map-ready callback. It adds the school and user markers, moves the camera to fit them, then
 * applies the map style.
 */
public abstract class MapReadyStub implements OnMapReadyCallback
{
    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        final GoogleMap mapController = googleMap;
        final ActivityLocation target = (ActivityLocation)this;
        final MapActivity mapActivity = target.mapActivity;
        final Location location = target.location;
        Checks.requireParameter(mapActivity, "this$0");
        mapController.clear();
        final School school = (School)((MapViewModel)mapActivity.viewModel.getValue()).messagesRef.getValue();
        // With no school in the view model, an empty School takes its place, so the steps
        // below need no null check on it.
        final School school2 = (school == null) ? new School("", null, null, null, null, null, null, null, 2046) : school;
        final SchoolLocationBinding binding = mapActivity.binding;
        // binding is read and checked again each time. An uninitialised binding fails with the
        // property name "binding".
        if (binding == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        final Context context = binding.getRoot().getContext();
        final BitmapDescriptor bitmapDescriptor = MapActivity.toBitmapDescriptor(AppCompatResources.getDrawable(context, R.drawable.ic_location_blue));
        final SchoolLocationBinding binding2 = mapActivity.binding;
        if (binding2 == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        final BitmapDescriptor bitmapDescriptor2 = MapActivity.toBitmapDescriptor(AppCompatResources.getDrawable(binding2.getRoot().getContext(), R.drawable.ic_current_location));
        double latitude;
        if (location != null) {
            latitude = location.getLatitude();
        }
        else {
            latitude = 0.0;
        }
        // Without a location this is (0, 0). No own marker is added, and the zero check below
        // keeps it out of the bounds.
        final LatLng latLng = new LatLng(latitude, (location != null) ? location.getLongitude() : 0.0);
        final List<LatLng> points = new ArrayList<LatLng>();
        final StudentSchoolArea studentSchoolArea = school2.getStudentSchoolArea();
        List<Geofence> geofences;
        if (studentSchoolArea != null) {
            geofences = studentSchoolArea.getGeofences();
        }
        else {
            geofences = null;
        }
        if (geofences != null) {
            final Iterator<Geofence> iterator = geofences.iterator();
            while (iterator.hasNext()) {
                final Geofence geofence = iterator.next();
                final GeoFencePoint point = geofence.getPoint();
                List coordinates;
                double doubleValue;
                // Element 0 and element 1 of the coordinates fill the two LatLng arguments, in
                // that order. A list with fewer than two elements throws. A missing point or
                // list falls back to 0.0, which still gets a marker.
                if (point != null && (coordinates = point.getCoordinates()) != null) {
                    doubleValue = ((Number)coordinates.get(0)).doubleValue();
                }
                else {
                    doubleValue = 0.0;
                }
                final GeoFencePoint point2 = geofence.getPoint();
                List coordinates2;
                double doubleValue2;
                if (point2 != null && (coordinates2 = point2.getCoordinates()) != null) {
                    doubleValue2 = ((Number)coordinates2.get(1)).doubleValue();
                }
                else {
                    doubleValue2 = 0.0;
                }
                final LatLng latLng2 = new LatLng(doubleValue, doubleValue2);
                points.add(latLng2);
                final MarkerOptions markerSpec = new MarkerOptions();
                markerSpec.position(latLng2);
                String s;
                // The title prefers the alternate location name and falls back to the school
                // name.
                if ((s = school2.getAlternateLocationName()) == null) {
                    s = school2.getName();
                }
                markerSpec.title(s);
                final Marker marker = mapController.addMarker(markerSpec);
                // The icon is set only when addMarker returned a marker.
                if (marker != null) {
                    marker.setIcon(bitmapDescriptor);
                }
            }
        }
        if (location != null) {
            final MarkerOptions ownMarkerSpec = new MarkerOptions();
            ownMarkerSpec.position(latLng);
            ownMarkerSpec.title(mapActivity.getString(R.string.map_activity_you));
            final Marker ownMarker = mapController.addMarker(ownMarkerSpec);
            if (ownMarker != null) {
                ownMarker.setIcon(bitmapDescriptor2);
            }
        }
        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        // points with a zero coordinate are left out of the camera bounds
        for (final LatLng latLng3 : points) {
            if (latLng3.latitude == 0.0 || latLng3.longitude == 0.0) {
                continue;
            }
            boundsBuilder.include(latLng3);
        }
        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
            boundsBuilder.include(latLng);
        }
        // Fails when nothing was included. For example, no location and every geofence with a
        // zero coordinate.
        final LatLngBounds latLngBounds = boundsBuilder.build();
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 180);
        mapController.animateCamera(cameraUpdate);
        final SchoolLocationBinding binding3 = mapActivity.binding;
        if (binding3 == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        final InputStream openRawResource = binding3.getRoot().getContext().getResources().openRawResource(R.raw.google_map_style);
        MapStyleOptions mapStyle;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The raw style resource is copied in 1024-byte chunks until read returns -1.
            final byte[] buffer = new byte[1024];
            try {
                while (true) {
                    final int read = openRawResource.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            finally {
                IOUtils.closeQuietly(openRawResource);
                IOUtils.closeQuietly(byteArrayOutputStream);
            }
            // The collected bytes are decoded as UTF-8.
            final String s2 = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            mapStyle = new MapStyleOptions(s2);
        }
        catch (final IOException ex) {
            // Any read or decoding failure surfaces as Resources.NotFoundException.
            throw new Resources.NotFoundException("Failed to read resource " + R.raw.google_map_style + ": " + ex.toString());
        }
        mapController.setMapStyle(mapStyle);
    }
}
