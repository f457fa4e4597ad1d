package smsretriever;

import ya.i_2;

public final class SmsRetrieverResultStub extends ServiceStub {
    public final i_2 callback;

    public SmsRetrieverResultStub(i_2 resultCallback) {
        super();
        // Registers the descriptor that ServiceStub enforces on incoming calls.
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
        this.callback = resultCallback;
    }
}
