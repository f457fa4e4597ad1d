package observers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import geofence.StudentStatusClearer;

import kotlin.jvm.functions.Function1;

import network.NetworkUtils;

/**
 * Watches the whole process: each time the app comes to the foreground, stale student statuses are
 * cleared and the connectivity hook learns whether the device is online.
 */
public final class StudentStatusObserver implements DefaultLifecycleObserver {
    public final StudentStatusClearer clearer;
    public final Function1<Object, Object> connectivityHook;

    public StudentStatusObserver(StudentStatusClearer clearer, Function1 connectivityHook) {
        this.clearer = clearer;
        this.connectivityHook = connectivityHook;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        clearer.clearStatus();
        connectivityHook.invoke(NetworkUtils.isNetworkAvailable(clearer.context));
    }
}
