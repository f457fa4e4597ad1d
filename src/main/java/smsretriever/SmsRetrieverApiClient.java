package smsretriever;

import android.content.Context;

import app.labels.u_2;

/**
 * Only forwards its arguments to the base client and adds no behavior.
 */
public final class SmsRetrieverApiClient extends o9.a_2 {
    public SmsRetrieverApiClient(Context context, u_2 labelSet, r9.b_2 coreOptions, r9.e_2 settingsHolder) {
        super(context, labelSet, coreOptions, settingsHolder);
    }
}
