/*
 * Location listener that only acts when a provider is turned on or off, feeding that into the home
 * fragment's view model and loading state. Enabling sets isGpsEnabled to true, refreshes the
 * location footer and sets loading to TRUE through HomeFragment.updateLoadingState; disabling does
 * the same with false. A single location update passes only a null check, and a batch of locations
 * is handed one by one to the single-location method.
 */
package app.home;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderStateListener implements LocationListener {
    public final HomeFragment fragment;

    public ProviderStateListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.location.LocationListener
    public final void onFlushComplete(int requestCode) {
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // Throws NullPointerException on a null location; nothing else is done with it.
        Intrinsics.checkNotNullParameter(location, "location");
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(List list) {
        // Walks the list by index and dispatches each element; an empty list does nothing and a
        // null list throws on size().
        int size = list.size();
        for (int index = 0; index < size; index++) {
            onLocationChanged((Location) list.get(index));
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        HomeFragment homeFragment = this.fragment;
        // Provider changes are dropped unless the fragment is added and has a context.
        if (homeFragment.isAdded() && homeFragment.getContext() != null) {
            HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
            homeViewModel.isGpsEnabled = false;
            homeViewModel.updateLocationFooter();
            // Calls the fragment's static helper with the fragment passed explicitly, mirroring
            // TRUE in onProviderEnabled.
            HomeFragment.updateLoadingState(homeFragment, Boolean.FALSE);
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        HomeFragment homeFragment = this.fragment;
        // Same guard as onProviderDisabled: a detached fragment ignores the event, so a provider
        // change while off screen leaves isGpsEnabled at its old value.
        if (homeFragment.isAdded() && homeFragment.getContext() != null) {
            HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
            homeViewModel.isGpsEnabled = true;
            homeViewModel.updateLocationFooter();
            HomeFragment.updateLoadingState(homeFragment, Boolean.TRUE);
        }
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
