/*
 * Binds to the client telemetry service through the GmsClient base. The base class calls these
 * overrides to learn the service descriptor, start action, required features and the extra
 * arguments for each service request. createServiceInterface then turns the binder the service
 * hands back into a TelemetryServiceProxy. The TelemetryLoggingOptions given to the constructor
 * are stored and converted to a Bundle whenever the base asks for the extra arguments, so they
 * must be non-null by then.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder yields a null interface rather than a proxy around nothing.
            return null;
        }
        // This descriptor must match getServiceDescriptor exactly. queryLocalInterface returns a
        // local object only when the binder lives in this process, and returns null otherwise.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An existing TelemetryServiceProxy is reused. Any other result, including null for a
        // remote binder, is wrapped in a new proxy built on the same descriptor.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryLoggingOptions telemetryOptions = this.options;
        // getClass throws NullPointerException when no options were given, so a missing options
        // object fails here before zaa is called.
        telemetryOptions.getClass();
        return telemetryOptions.zaa();
    }

    @Override
    public final String getServiceDescriptor() {
        // The same string is used in createServiceInterface, so the two must change together.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
