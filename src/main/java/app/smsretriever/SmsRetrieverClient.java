/*
 * A base Google Play services client for the SmsRetriever API. The static block builds one Api
 * descriptor, named "SmsRetriever.API", with a new client key. Subclasses hand an Api, together
 * with their options and settings, to the GoogleApi constructor.
 */
package app.smsretriever;

import android.content.Context;

import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi {
    public static final Api API;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        API = new Api("SmsRetriever.API", clientBuilder, clientKey);
    }

    public SmsRetrieverClient(Context context, Api api, ApiOptions options, Settings settings) {
        super(context, api, options, settings);
    }
}
