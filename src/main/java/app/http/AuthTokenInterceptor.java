/*
 * Attaches a bearer Authorization header built from the user_token held by the primary
 * preferences, then passes the rebuilt request down the chain.
 */
package app.http;

import app.core.Notifier;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    public final Notifier primaryPrefs;
    public final Notifier secondaryPrefs;

    public AuthTokenInterceptor(Notifier notifier, Notifier notifier2) {
        this.primaryPrefs = notifier;
        this.secondaryPrefs = notifier2;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        Notifier notifier = this.primaryPrefs;
        String string = notifier.preferences.getString("user_token", null);
        Notifier notifier2 = this.secondaryPrefs;
        String string2 = notifier2.preferences.getString("user_token", null);
        // A token found only in the secondary preferences is moved to the primary ones.
        if (string == null && string2 != null) {
            notifier.saveString("user_token", string2);
            notifier2.removeString("user_token");
        }
        // Reading again after the move lets a token that was just migrated be sent on this same
        // request.
        String string3 = notifier.preferences.getString("user_token", null);
        if (string3 == null) {
            string3 = "";
        }
        // An absent or empty token sends the request without Authorization; a token abc gives the
        // header value Bearer abc.
        if (string3.length() > 0) {
            newBuilder.header("Authorization", "Bearer ".concat(string3));
        }
        return chain.proceed(newBuilder.build());
    }
}
