/*
 * Client-side binder proxy that sends a GetServiceRequest to the IGmsServiceBroker interface.
 * connectToService writes the interface token, the callback binder, a presence marker and the
 * request into one parcel. It then makes transaction 46 and rethrows any remote exception carried
 * back in the reply. Both parcels are recycled in a finally block, and any Throwable leaves the
 * method unwrapped.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

/**
 * Proxy for the IGmsServiceBroker binder interface.
 */
public final class RemoteServiceProxy implements IInterface {

    private static final String REMOTE_INTERFACE = "com.google.android.gms.common.internal.IGmsServiceBroker";

    public final IBinder binder;

    public RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public void connectToService(IGmsCallbacks callback, GetServiceRequest request) {
        try {
            Parcel inputParcel = Parcel.obtain();
            Parcel outputParcel = Parcel.obtain();
            try {
                inputParcel.writeInterfaceToken(REMOTE_INTERFACE);
                inputParcel.writeStrongBinder(callback.asBinder());
                // The 1 marks the request as present, and the receiver reads it before the
                // request's own fields.
                inputParcel.writeInt(1);
                request.writeToParcel(inputParcel, 0);
                // Flags 0 makes a blocking call rather than a one-way one, so the reply is filled
                // before readException inspects it.
                binder.transact(46, inputParcel, outputParcel, 0);
                outputParcel.readException();
            } finally {
                outputParcel.recycle();
                inputParcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
