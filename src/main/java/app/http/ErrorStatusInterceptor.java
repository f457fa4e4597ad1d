package app.http;

import app.analytics.AnalyticsTracker;
import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import app.network.chain.Chain;
import app.network.http.Interceptor;
import app.network.http.Request;
import app.network.http.Response;

/**
 * Kind 0 broadcasts FORCE_UPDATE on HTTP 400, and any other kind broadcasts UNAUTHORIZED on HTTP
 * 401. The response is returned unchanged either way. If proceed throws, no event is sent.
 */
public final class ErrorStatusInterceptor implements Interceptor {
    public final int kind;
    public final ActionEventBroadcaster handler;

    public ErrorStatusInterceptor(ActionEventBroadcaster actionEventBroadcaster, int i) {
        this.kind = i;
        this.handler = actionEventBroadcaster;
    }

    @Override
    public final Response intercept(Chain chain) {
        Response proceed;
        Request request = chain.request;
        int i = this.kind;
        ActionEventBroadcaster actionEventBroadcaster = this.handler;
        switch (i) {
            case 0:
                proceed = chain.proceed(request);
                if (proceed.code == 400) {
                    AnalyticsTracker.getInstance(actionEventBroadcaster.context).send(ActionEventBroadcaster.createEventIntent(ActionEventType.FORCE_UPDATE));
                    break;
                }
                break;
            default:
                proceed = chain.proceed(request);
                if (proceed.code == 401) {
                    AnalyticsTracker.getInstance(actionEventBroadcaster.context).send(ActionEventBroadcaster.createEventIntent(ActionEventType.UNAUTHORIZED));
                    break;
                }
                break;
        }
        return proceed;
    }
}
