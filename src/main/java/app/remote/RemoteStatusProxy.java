package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import codec.ParcelCodec;

public final class RemoteStatusProxy extends BaseProxy implements RemoteServiceInterface {

    public RemoteStatusProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    /**
     * Any nonzero int in the reply reads as true. The reply is recycled before the method returns.
     */
    public final boolean isActive() throws RemoteException {
        Parcel reply = transactAndReply(obtainRequest(), 7);
        int init = ParcelCodec.INIT;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
