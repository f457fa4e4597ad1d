/*
 * Handles one incoming binder transaction that hands over a map delegate, then sets up the map
 * screen with it. The delegate binder is read from the request and wrapped in a MapController; the
 * receiving object's activityLocation then supplies the MapActivity and an optional Location.
 * Markers are placed for each school geofence point and for the device location, the camera is
 * fitted to the bounds of the usable points, and a style read from a raw resource is applied. Each
 * remote step runs in order on the same delegate, and any RemoteException is rethrown as
 * RemoteCallException, stopping the remaining steps.
 */
package app.maps.stub;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.analytics.Assertions;
import app.binding.callback.Dispatcher;
import app.labels.MapController;
import app.map.screen.ActivityLocation;
import app.map.screen.MapViewModel;

import binder.RemoteStub;
import binder.RemoteProxy;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.GeoFencePoint;
import com.valsavel.mobileapp.domain.model.Geofence;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.valsavel.mobileapp.presentation.screens.map.MapActivity;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import drawables.ContextHolder;
import drawables.DrawableLoader;

import errors.RemoteCallException;

import layouts.MapScreenBinding;

import mapmodel.BoundsBuilder;
import mapmodel.MapMarker;
import mapmodel.MapStyle;
import mapmodel.MarkerSpec;

import parcels.ParcelWriter;

import streams.DateUtils2;

import core.Checks;
import support.MapReadyCallback;

import wrapper.RemoteHandle;
import wrapper.RemoteHandleStub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Concrete subclasses must also be MapReadyCallback, because dispatchTransaction casts this to
 * that type to reach activityLocation.
 */
public abstract class MapReadyStub extends RemoteStub
{
    public MapReadyStub(final String s, final int n) {
        super(s, n);
    }

    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        // Only transaction code 1 is handled; any other code is reported as not handled by
        // returning false, without reading the parcel.
        if (n != 1) {
            return false;
        }
        final IBinder strongBinder = parcel.readStrongBinder();
        MapDelegateProxy googleMap;
        // A null binder leaves the delegate null; otherwise an in-process object of the right type
        // is reused, and only a remote binder is wrapped in a new proxy with the
        // IGoogleMapDelegate descriptor.
        if (strongBinder == null) {
            googleMap = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof MapDelegateProxy) {
                googleMap = (MapDelegateProxy)queryLocalInterface;
            }
            else {
                googleMap = new MapDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
            }
        }
        // static reads kept only for their class-initialisation side effect
        final int parcelWriterInit = ParcelWriter.staticInit;
        // The delegate binder must be the last item in the request; if bytes remain, none of the
        // map work runs and BadParcelableException is thrown at the end with the unread size.
        final int dataAvail = parcel.dataAvail();
        if (dataAvail <= 0) {
            final MapReadyCallback callback = (MapReadyCallback)this;
            final MapController mapController = new MapController(googleMap);
            final ActivityLocation target = callback.activityLocation;
            final MapActivity mapActivity = target.mapActivity;
            final Location location = target.location;
            final int activityInit = MapActivity.staticInit;
            Checks.requireParameter(mapActivity, "this$0");
            try {
                final RemoteProxy mapDelegate = (MapDelegateProxy)mapController.delegate;
                // Transaction 14 is sent with an empty request and no reply, before any marker is
                // added, so it acts on the map first.
                mapDelegate.transact(mapDelegate.obtainRequest(), 14);
            }
            catch (final RemoteException cause) {
                throw new RemoteCallException(cause);
            }
            final School school = (School)((MapViewModel)mapActivity.viewModel.getValue()).messagesRef.getValue();
            // Without a School in the view model an empty placeholder is used, so the code below
            // never handles a null school.
            final School school2 = (school == null) ? new School("", null, null, null, null, null, null, null, 2046) : school;
            final MapScreenBinding binding = mapActivity.binding;
            // The binding is checked on every read; a null binding fails through
            // Checks.throwUninitializedProperty before any marker or camera change happens.
            if (binding == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            final Context context = binding.contentView.getContext();
            final Object contextInit = ContextHolder.staticInit;
            // Geofence markers get the blue location icon and the device marker gets the
            // current-location icon, both loaded from the binding's context.
            final Dispatcher bitmapDescriptor = MapActivity.toBitmapDescriptor(DrawableLoader.load(context, R.drawable.ic_location_blue));
            final MapScreenBinding binding2 = mapActivity.binding;
            if (binding2 == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            final Dispatcher bitmapDescriptor2 = MapActivity.toBitmapDescriptor(DrawableLoader.load(binding2.contentView.getContext(), R.drawable.ic_current_location));
            // A missing location becomes (0.0, 0.0); that point adds no own marker below and is
            // also kept out of the camera bounds.
            double latitude;
            if (location != null) {
                latitude = location.getLatitude();
            }
            else {
                latitude = 0.0;
            }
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
                // Each geofence adds one point and one marker; coordinates index 0 is taken as
                // latitude and index 1 as longitude, so [41.3, 69.2] gives LatLng(41.3, 69.2),
                // while a missing point or list gives 0.0 for that component.
                final Iterator<Geofence> iterator = geofences.iterator();
                while (iterator.hasNext()) {
                    final Geofence geofence = iterator.next();
                    final GeoFencePoint point = geofence.getPoint();
                    List coordinates;
                    double doubleValue;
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
                    final MarkerSpec markerSpec = new MarkerSpec();
                    markerSpec.position = latLng2;
                    String s;
                    // The title prefers the alternate location name and falls back to the school
                    // name when it is null; every geofence marker gets the same title.
                    if ((s = school2.getAlternateLocationName()) == null) {
                        s = school2.getName();
                    }
                    markerSpec.title = s;
                    final MapMarker marker = mapController.addMarker(markerSpec);
                    // addMarker can return null, in which case the marker is left with its default
                    // icon.
                    if (marker != null) {
                        marker.setIcon(bitmapDescriptor);
                    }
                }
            }
            if (location != null) {
                final MarkerSpec ownMarkerSpec = new MarkerSpec();
                ownMarkerSpec.position = latLng;
                ownMarkerSpec.title = mapActivity.getString(R.string.map_activity_you);
                final MapMarker ownMarker = mapController.addMarker(ownMarkerSpec);
                if (ownMarker != null) {
                    ownMarker.setIcon(bitmapDescriptor2);
                }
            }
            // Starts with an empty range: latitudes at opposite infinities so the first included
            // point sets both, and longitudes as NaN to mark that no point has been included yet.
            final BoundsBuilder boundsBuilder = new BoundsBuilder();
            boundsBuilder.minLatitude = Double.POSITIVE_INFINITY;
            boundsBuilder.maxLatitude = Double.NEGATIVE_INFINITY;
            boundsBuilder.westLongitude = Double.NaN;
            boundsBuilder.eastLongitude = Double.NaN;
            // points with a zero coordinate are left out of the camera bounds
            for (final LatLng latLng3 : points) {
                // Either coordinate being exactly 0.0 skips the point, so (0.0, 69.2) from a
                // geofence missing its first coordinate is dropped, while (41.3, 69.2) is kept.
                if (latLng3.s == 0.0 || latLng3.X == 0.0) {
                    continue;
                }
                boundsBuilder.include(latLng3);
            }
            // The device location follows the same zero rule, so a null location never widens the
            // bounds.
            if (latLng.s != 0.0 && latLng.X != 0.0) {
                boundsBuilder.include(latLng);
            }
            // West longitude stays NaN only when nothing was included, for example no geofences
            // and no location, which this check rejects instead of building bounds from NaN.
            Assertions.requireState("no included points", !Double.isNaN(boundsBuilder.westLongitude));
            // South-west corner uses the minimum latitude with the west longitude, north-east
            // corner the maximum latitude with the east longitude.
            final LatLngBounds latLngBounds = new LatLngBounds(new LatLng(boundsBuilder.minLatitude, boundsBuilder.westLongitude), new LatLng(boundsBuilder.maxLatitude, boundsBuilder.eastLongitude));
            RemoteHandle cameraUpdate;
            try {
                // The shared cameraUpdateFactory must be initialized before this callback runs;
                // the request carries the bounds followed by the int 180 and is sent as
                // transaction 10.
                final RemoteProxy factory = Checks.cameraUpdateFactory;
                Assertions.requireNonNull(factory, "CameraUpdateFactory is not initialized");
                final Parcel request = factory.obtainRequest();
                ParcelWriter.writeParcelable(request, latLngBounds);
                request.writeInt(180);
                final Parcel reply = factory.transactWithReply(request, 10);
                // The reply's binder becomes the camera update handle; the reply is recycled only
                // after that read.
                cameraUpdate = RemoteHandleStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                new l7_2(cameraUpdate);
            }
            catch (final RemoteException cause2) {
                throw new RemoteCallException(cause2);
            }
            try {
                final RemoteProxy mapDelegate2 = (MapDelegateProxy)mapController.delegate;
                final Parcel request2 = mapDelegate2.obtainRequest();
                // The camera update handle is passed to the delegate as a strong interface with
                // transaction 5, moving the camera to the bounds computed above.
                ParcelWriter.writeStrongInterface(request2, cameraUpdate);
                mapDelegate2.transact(request2, 5);
            }
            catch (final RemoteException cause3) {
                throw new RemoteCallException(cause3);
            }
            final MapScreenBinding binding3 = mapActivity.binding;
            if (binding3 == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            // The raw style resource is read in 1024-byte chunks until read returns -1, then
            // decoded as UTF-8 into a MapStyle.
            final InputStream openRawResource = binding3.contentView.getContext().getResources().openRawResource(R.raw.google_map_style);
            MapStyle mapStyle;
            try {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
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
                    // Both streams are closed in finally, so the resource stream is released even
                    // when a read throws.
                    DateUtils2.closeQuietly(openRawResource);
                    DateUtils2.closeQuietly(byteArrayOutputStream);
                }
                final String s2 = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
                mapStyle = new MapStyle(s2);
            }
            catch (final IOException ex) {
                // Any IOException while reading becomes Resources.NotFoundException whose message
                // carries the resource id and the cause text.
                throw new Resources.NotFoundException("Failed to read resource 2131820545: " + ex.toString());
            }
            try {
                final RemoteProxy mapDelegate3 = (MapDelegateProxy)mapController.delegate;
                final Parcel request3 = mapDelegate3.obtainRequest();
                ParcelWriter.writeParcelable(request3, mapStyle);
                // The style goes out as transaction 91; the int in the reply is read and ignored,
                // and the reply is recycled.
                final Parcel reply2 = mapDelegate3.transactWithReply(request3, 91);
                reply2.readInt();
                reply2.recycle();
            }
            catch (final RemoteException cause4) {
                throw new RemoteCallException(cause4);
            }
            // Reaching here means every step succeeded, so the reply gets a no-exception header
            // and the transaction counts as handled.
            parcel2.writeNoException();
            return true;
        }
        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
    }
}
