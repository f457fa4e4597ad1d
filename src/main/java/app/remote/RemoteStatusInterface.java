package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteStatusData;

/**
 * Both calls cross a binder boundary and can throw RemoteException.
 */
public interface RemoteStatusInterface extends IInterface {
    RemoteStatusData getStatus() throws RemoteException;

    int getCode() throws RemoteException;
}
