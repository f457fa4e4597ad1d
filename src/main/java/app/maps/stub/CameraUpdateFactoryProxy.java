/*
 * Typed binder proxy for the camera update factory delegate, constructed entirely through
 * RemoteProxy.
 */
package app.maps.stub;

import android.os.IBinder;

import binder.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy {
    public CameraUpdateFactoryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
