package app.smsretriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import smsretriever.SmsRetrieverService;

/**
 * Builds the SMS Retriever API's service client; 126 is the API id that client binds with.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {

    // Which call site created this builder; every kind builds the same client.
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new SmsRetrieverService(context, looper, 126, clientSettings, callbacks, listener);
    }
}
