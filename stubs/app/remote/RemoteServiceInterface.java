// Stands in for the play-services binder interface (internal there) that RemoteServiceStub and RemoteStatusProxy implement.
package app.remote;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
