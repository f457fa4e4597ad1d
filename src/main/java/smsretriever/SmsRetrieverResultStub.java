/*
 * Binder callback that Play services calls with a Status. attachInterface registers the callback
 * descriptor, and ServiceStub completes the held TaskCompletionSource.
 */
package smsretriever;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetrieverResultStub extends ServiceStub {
    public final TaskCompletionSource callback;

    public SmsRetrieverResultStub(TaskCompletionSource resultCallback) {
        super();
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
        this.callback = resultCallback;
    }
}
