package app.smsretriever;

import android.content.Context;

import app.core.ClientKey;
import app.labels.Api;
import app.maps.core.ApiOptions;
import app.maps.core.ClientSettings;
import app.maps.core.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi {
    public static final Api API;

    static {
        // The API descriptor is built once at class load and is shared by every instance.
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        API = new Api("SmsRetriever.API", clientBuilder, clientKey);
    }

    public SmsRetrieverClient(Context context, Api api, ApiOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
