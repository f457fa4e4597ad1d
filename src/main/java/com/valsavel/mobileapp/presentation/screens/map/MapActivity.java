/*
 * Shows a school on a Google map and keeps the map in step with the device's location. onCreate
 * attaches MapViewModel to the binding, observes its events and mapRequest LiveData through
 * MapNavigationCallback, creates a LocationHelper with this activity as the listener, and reads
 * the School passed under the "SCHOOL" extra. When a school is present, it and a location label
 * are pushed into the view model, and the map is updated with no location. Location updates start
 * in onResume and stop in onPause, and each update goes through updateMapLocation, which hands an
 * ActivityLocation callback to the map fragment. toBitmapDescriptor draws a drawable into a bitmap
 * and sends it through a binder call to get a descriptor, which it wraps in a Dispatcher.
 */
package com.valsavel.mobileapp.presentation.screens.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.databinding.SchoolLocationBinding;
import bindings.SchoolLocationBindingImpl;
import app.binding.callback.Dispatcher;
import app.core.LocationHelper;
import app.core.LocationUpdateListener;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;
import errors.RemoteRuntimeException;
import fragment.HostFragment;
import lazy.Lazy;
import lazy.LazyThreadSafetyMode;
import app.map.screen.ActivityLocation;
import map.ExtrasReader;
import app.map.screen.MapNavigationCallback;
import app.map.screen.MapViewModel;
import maps.BitmapDescriptorFactoryHolder;
import maps.BitmapDescriptorFactoryImpl;
import maps.BitmapHelper;
import app.events.CallbackObserver;
import remote.RemoteProxy;
import runtime.Intrinsics;
import runtime.MapDelegate;
import runtime.MapInstance;
import support.Guards;
import app.analytics.LazyFactory;
import support.MapFactoryHolder;
import text.StringConcat;
import app.viewmodel.ViewModelCreator;
import wrapper.RemoteStatusData;
import wrapper.RemoteStatusStub;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;
import com.google.android.gms.maps.SupportMapFragment;

public final class MapActivity extends BaseActivity implements
        LocationUpdateListener {

    public SchoolLocationBinding binding;
    /**
     * Stays null until onCreate runs, which is why the lifecycle methods check it before use.
     */
    public LocationHelper locationController;
    public final Lazy viewModel;


    public MapActivity() {
        super();
        viewModel = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelCreator(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding view = DataBindingUtil.setContentView(this,
                R.layout.activity_map);
        Intrinsics.checkNotNullExpressionValue(view, "setContentView(...)");
        SchoolLocationBinding mapBinding = binding = (SchoolLocationBinding) view;

        MapViewModel mapViewModel = (MapViewModel) viewModel.getValue();

        SchoolLocationBindingImpl bindingImpl = (SchoolLocationBindingImpl) mapBinding;
        bindingImpl.viewModel = mapViewModel;

        // Setting the field alone does not refresh the layout; the dirty flag, property
        // notification and rebind request make the binding expressions re-read the view model.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }

        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();

        // Lets LiveData used in the layout expressions update the views while this activity is
        // active.
        mapBinding.setLifecycleOwner(this);

        LiveData events = ((MapViewModel) viewModel.getValue()).events;
        MapNavigationCallback consumer = new MapNavigationCallback(this, 0);
        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        events.observe(this, new CallbackObserver(0, consumer));

        LiveData data = ((MapViewModel) viewModel.getValue()).mapRequest;
        MapNavigationCallback callback1 = new MapNavigationCallback(this, 1);
        data.observe(this, new CallbackObserver(0, callback1));

        // This activity is passed as the LocationUpdateListener, so fixes arrive in
        // onLocationUpdate; it is created here so onResume can start updates.
        locationController = new LocationHelper(true, this, this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            School school = null;

            // On API 33 and later the extra is read through ExtrasReader; older versions use the
            // untyped getParcelable and turn anything that is not a School into null, which skips
            // the whole block below.
            if (sdkVersion >= 33) {
                school = (School) ExtrasReader.readSchool(extras);
            } else {
                Object object = extras.getParcelable("SCHOOL");
                school = (School) (object instanceof School ? object : null);
            }

            if (school != null) {
                MapViewModel mapViewModel2 = (MapViewModel) viewModel.getValue();

                MutableLiveData data0 = mapViewModel2.messages;
                data0.j(school);

                MutableLiveData locationData = mapViewModel2.location;
                String text = school.getAlternateName();
                String locationText = "";

                // Two-line text when both parts exist, otherwise the address alone.
                if (text != null && school.getAlternateLocationName() != null) {
                    // The getter is read again here, so a null result falls back to an empty
                    // string.
                    String locationName = school.getAlternateLocationName();
                    if (locationName == null) {
                        locationName = "";
                    }

                    String name = school.getLocationText();
                    if (name != null) {
                        locationText = name;
                    }
                    // With alternate location name "North Campus" and location text "Main St 5"
                    // the label is "North Campus\nMain St 5"; with a null location text it is
                    // "North Campus\n".
                    locationText = StringConcat.concat(locationName, "\n", locationText);
                } else {
                    String text1 = school.getSchoolAddress();
                    // Without an alternate name or location name, the label is the school address,
                    // or empty when that is null.
                    locationText = text1 != null ? text1 : "";
                }

                locationData.j(locationText);
                // A null location queues the map callback before any device fix exists; later
                // fixes call this again with a real Location.
                updateMapLocation(null);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocationHelper locationController = this.locationController;
        if (locationController != null) {
            // Location updates run only while the activity is in the foreground: they start in
            // onResume and stop here.
            locationController.stopLocationUpdates(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocationHelper locationController = this.locationController;
        if (locationController != null) {
            locationController.startLocationUpdates(false);
        }
    }

    @Override
    public final void onLocationUpdate(Location location) {
        // A null location throws here instead of reaching the map callback.
        Intrinsics.checkNotNullParameter(location, "location");
        updateMapLocation(location);
    }

    public final void updateMapLocation(Location location) {
        // When the map fragment is missing or is not a SupportMapFragment, the call does nothing.
        HostFragment candidate = fragmentController.getSupportFragmentManager().findFragmentById(R.id.map);

        if (candidate instanceof SupportMapFragment) {
            SupportMapFragment fragmentMap = (SupportMapFragment) candidate;
            ActivityLocation location0 = new ActivityLocation(
                    this, location);

            fragmentMap.getClass();
            // The guard's message requires the main thread, so location updates passed to
            // updateMapLocation must arrive on it.
            Guards.checkMainThread("getMapAsync must be called on the main thread.");

            // The callback waits in the delegate until the map exists.
            MapDelegate mapDelegate = fragmentMap.Y0;
            MapInstance mapInstance = mapDelegate.instance;
            if (mapInstance != null) {
                // The map already exists, so the callback is handed over at once; otherwise it
                // waits in the pending list.
                mapInstance.getMapAsync(location0);
            } else {
                mapDelegate.pendingCallbacks.add(location0);
            }
        }

    }
    /**
     * Returns null for a null drawable; otherwise the bitmap takes the drawable's intrinsic size,
     * so a 48x48 drawable gives a 48x48 ARGB_8888 bitmap with the drawable drawn over its full
     * bounds.
     */
    public static Dispatcher toBitmapDescriptor(Drawable drawable) {
        if (drawable != null) {
            Canvas canvas = new Canvas();
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");

            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);

            try {
                BitmapDescriptorFactoryHolder factory
                    = MapFactoryHolder.factory;
                // The factory must be initialized before this runs; otherwise the guard fails
                // before any binder call.
                Guards.checkNotNull(factory,
                    "IBitmapDescriptorFactory is not initialized");

                RemoteProxy proxy = (BitmapDescriptorFactoryImpl) factory;
                Parcel parcel = proxy.obtainParcel();
                // The bitmap travels in the request parcel, and the reply's strong binder becomes
                // the descriptor wrapped in Dispatcher; the reply parcel is recycled only after
                // that binder is read.
                BitmapHelper.writeParcelable(parcel, bitmap);

                Parcel result
                    = proxy.transact(parcel, 6);
                RemoteStatusData wrapper = RemoteStatusStub.asInterface(result.readStrongBinder());
                result.recycle();
                return new Dispatcher(wrapper);
            } catch (RemoteException e) {
                // The checked RemoteException is rethrown unchecked, so callers need no throws
                // clause.
                throw new RemoteRuntimeException(e);
            }
        }
        return null;
    }

    public static final int DEFAULT_FLAG = 0;
}
