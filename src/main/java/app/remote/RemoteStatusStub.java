package app.remote;

import com.google.android.gms.internal.common.zzb;

/**
 * Subclasses supply the RemoteStatusInterface methods; the base receives a null descriptor.
 */
public abstract class RemoteStatusStub extends zzb implements RemoteStatusInterface {

    public static final int STUB_VERSION = 0;

    protected RemoteStatusStub() {
        super(null);
    }
}
