// Stands in for Play services maps' GoogleMap: draws nothing, keeps the markers, camera and style the app sets.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private MapStyleOptions style;

    public final void clear() {
        markers.clear();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public final boolean setMapStyle(MapStyleOptions options) {
        style = options;
        return options != null;
    }

    /** What a run reads back instead of looking at a rendered map. */
    public final List<Marker> getMarkers() {
        return markers;
    }

    public final LatLngBounds getCameraBounds() {
        return camera != null ? camera.bounds : null;
    }

    public final MapStyleOptions getMapStyle() {
        return style;
    }
}
