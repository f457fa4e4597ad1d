package app.remote;

import com.google.android.gms.internal.common.zzb;

/**
 * Subclasses supply the RemoteServiceInterface methods; the base receives a null descriptor.
 */
public abstract class RemoteServiceStub extends zzb implements RemoteServiceInterface {

    public static final int STUB_VERSION = 0;

    protected RemoteServiceStub() {
        super(null);
    }
}
