/*
 * A Google Play services API client for the SMS retriever. It adds nothing to GoogleApi and passes
 * the context, API, options and settings straight through.
 */
package smsretriever;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class SmsRetrieverApiClient extends GoogleApi {
    public SmsRetrieverApiClient(Context context, Api labelSet, Api.ApiOptions coreOptions, GoogleApi.Settings settingsHolder) {
        super(context, labelSet, coreOptions, settingsHolder);
    }
}
