/*
 * Base class for binder objects that receive calls from the SMS retriever service.
 * dispatchTransact first lets Binder handle its reserved codes, then checks the interface token.
 * It turns transaction 1 into completion of the result stub's task.
 */
package smsretriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public abstract class ServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled = true;
        // Codes above the user transaction range are handled by Binder itself first
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws if the caller's interface token does not match this stub's descriptor.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        if (i == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            // A leading int of 0 marks a null Status; otherwise the Status is read from the rest
            // of the parcel. A successful status completes the task with a null result, and a
            // failed one fails it with an ApiException.
            Status status = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
            TaskUtil.setResultOrApiException(status, null, ((SmsRetrieverResultStub) this).callback);
        } else {
            // Any other code is reported back as unhandled.
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return this.dispatchTransact(i, parcel, parcel2, i2);
    }
}
