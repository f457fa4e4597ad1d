/*
 * Watches response codes and broadcasts an app event through LocalBroadcastManager on the
 * broadcaster's context. The constructor's kind decides whether a 400 triggers FORCE_UPDATE (kind
 * 0) or a 401 triggers UNAUTHORIZED (any other kind). Request and response pass through unchanged,
 * and the broadcast is only sent once a response exists, so an exception from proceed skips it.
 */
package app.http;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ErrorStatusInterceptor implements Interceptor {
    /**
     * Each instance checks just one code, so covering both 400 and 401 takes two instances.
     */
    public final int kind;
    public final ActionEventBroadcaster handler;

    public ErrorStatusInterceptor(ActionEventBroadcaster actionEventBroadcaster, int i) {
        this.kind = i;
        this.handler = actionEventBroadcaster;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed;
        Request request = chain.request();
        int i = this.kind;
        ActionEventBroadcaster actionEventBroadcaster = this.handler;
        switch (i) {
            case 0:
                proceed = chain.proceed(request);
                if (proceed.code() == 400) {
                    LocalBroadcastManager.getInstance(actionEventBroadcaster.context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.FORCE_UPDATE));
                    break;
                }
                break;
            default:
                proceed = chain.proceed(request);
                if (proceed.code() == 401) {
                    LocalBroadcastManager.getInstance(actionEventBroadcaster.context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.UNAUTHORIZED));
                    break;
                }
                break;
        }
        return proceed;
    }
}
