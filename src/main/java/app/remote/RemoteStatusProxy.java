/*
 * Binder proxy whose isActive makes transaction 7 and reads the reply's first int as a boolean,
 * with any nonzero value meaning true. The reply parcel is recycled before the result is returned.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class RemoteStatusProxy extends zza implements RemoteServiceInterface {

    public RemoteStatusProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
    }

    public final boolean isActive() throws RemoteException {
        Parcel reply = zzB(7, zza());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
