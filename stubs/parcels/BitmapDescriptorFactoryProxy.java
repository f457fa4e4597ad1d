// Stands in for Play services maps' IBitmapDescriptorFactoryDelegate proxy (play-services-maps is not served).
package parcels;

import android.os.IBinder;

import binder.RemoteProxy;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
