/*
 * Typed binder proxy for a map fragment delegate, constructed entirely through RemoteProxy.
 */
package app.maps.stub;

import android.os.IBinder;

import binder.RemoteProxy;

public final class MapFragmentProxy extends RemoteProxy {
    public MapFragmentProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
