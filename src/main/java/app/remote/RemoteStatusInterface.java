/*
 * Binder interface that exposes a wrapped status object and an integer code; either call can fail
 * with RemoteException.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteStatusInterface extends IInterface {
    IObjectWrapper getStatus() throws RemoteException;

    int getCode() throws RemoteException;
}
