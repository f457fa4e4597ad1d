/*
 * Tells Play services how to connect to the SMS retriever service: the action used to bind, the
 * interface descriptor, the features it needs and a minimum APK version. Once the service is
 * bound, GmsClient passes its binder to createServiceInterface, which wraps it so calls can be
 * made through it.
 */
package smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class SmsRetrieverService extends GmsClient {
    @Override
    public final int getMinApkVersion() {
        // The minimum Play services APK version this client asks for.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ServiceProxy iInterface;
        // A null binder yields a null interface.
        if (iBinder == null) {
            iInterface = null;
        } else {
            // A local object is reused only if it already is a ServiceProxy; any other binder gets
            // a fresh proxy.
            IInterface iInterface2 = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            if (iInterface2 instanceof ServiceProxy) {
                iInterface = (ServiceProxy) iInterface2;
            } else {
                iInterface = new ServiceProxy(iBinder);
            }
        }
        return iInterface;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Returns the shared array from SmsRetrieverFeatures, not a copy.
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    public SmsRetrieverService(Context context, Looper looper, int clientId, ClientSettings callbacks, ConnectionCallbacks listener, OnConnectionFailedListener settings) {
        super(context, looper, clientId, callbacks, listener, settings);
    }
}
