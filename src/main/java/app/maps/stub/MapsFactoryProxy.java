/*
 * Client-side proxy that asks a remote maps factory for further delegates and returns each as a
 * typed proxy. Every method obtains a request, sends it with a fixed transaction code, reads one
 * strong binder from the reply and recycles the reply before returning. A null binder gives null;
 * an in-process object already of the target type is returned as is; any other binder is wrapped
 * in a new proxy with the matching descriptor. Transport failures surface as RemoteException to
 * the caller.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;

import parcels.BitmapDescriptorFactoryDelegate;
import parcels.BitmapDescriptorFactoryProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapsFactoryProxy extends RemoteProxy
{
    /**
     * Transaction 5 with no arguments; the result is typed as BitmapDescriptorFactoryDelegate,
     * with BitmapDescriptorFactoryProxy as the wrapper when the binder is remote.
     */
    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        final Parcel reply = this.transactWithReply(this.obtainRequest(), 5);
        final IBinder strongBinder = reply.readStrongBinder();
        BitmapDescriptorFactoryDelegate delegate;
        if (strongBinder == null) {
            delegate = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if (queryLocalInterface instanceof BitmapDescriptorFactoryDelegate) {
                delegate = (BitmapDescriptorFactoryDelegate)queryLocalInterface;
            }
            else {
                delegate = new BitmapDescriptorFactoryProxy(strongBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
            }
        }
        // The reply is recycled only after its binder has been read; the returned delegate holds
        // the binder, not the parcel.
        reply.recycle();
        return delegate;
    }

    /**
     * Writes the wrapped handle as a strong interface and sends transaction 2; the handle is the
     * only argument in the request.
     */
    public final MapFragmentProxy newMapFragment(final IObjectWrapper.Stub handle) throws RemoteException {
        final Parcel request = this.obtainRequest();
        request.writeStrongInterface(handle);
        final Parcel reply = this.transactWithReply(request, 2);
        final IBinder strongBinder = reply.readStrongBinder();
        MapFragmentProxy mapFragmentProxy;
        if (strongBinder == null) {
            mapFragmentProxy = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (queryLocalInterface instanceof MapFragmentProxy) {
                mapFragmentProxy = (MapFragmentProxy)queryLocalInterface;
            }
            else {
                mapFragmentProxy = new MapFragmentProxy(strongBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 3);
            }
        }
        reply.recycle();
        return mapFragmentProxy;
    }

    /**
     * Transaction 4 with no arguments; a remote result is wrapped with the
     * ICameraUpdateFactoryDelegate descriptor.
     */
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        final Parcel reply = this.transactWithReply(this.obtainRequest(), 4);
        final IBinder strongBinder = reply.readStrongBinder();
        CameraUpdateFactoryProxy cameraUpdateFactoryProxy;
        if (strongBinder == null) {
            cameraUpdateFactoryProxy = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (queryLocalInterface instanceof CameraUpdateFactoryProxy) {
                cameraUpdateFactoryProxy = (CameraUpdateFactoryProxy)queryLocalInterface;
            }
            else {
                cameraUpdateFactoryProxy = new CameraUpdateFactoryProxy(strongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
            }
        }
        reply.recycle();
        return cameraUpdateFactoryProxy;
    }

    public MapsFactoryProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
