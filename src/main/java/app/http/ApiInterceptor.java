/*
 * OkHttp interceptor with two modes chosen by the constructor. Given a DeviceInfo, it sets JSON
 * content type, device ID, platform, app version and default-locale headers on each request. Given
 * a Notifier, it passes the request on and reports failures to analytics. Transport exceptions go
 * through logServerError and are rethrown. For completed responses, the body is peeked as JSON for
 * statusCode and message. HTTP 500 produces a server_error event plus a logcat line, while a
 * nonzero statusCode produces error_api_response, and the response is returned either way.
 */
package app.http;

import android.net.Uri;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import app.core.Notifier;
import app.device.DeviceInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class ApiInterceptor implements Interceptor {
    /**
     * Mode selector: 0 adds headers and any other value does error reporting; config holds the
     * DeviceInfo or Notifier that each mode casts it to.
     */
    public final int kind;
    public final Object config;

    public ApiInterceptor(DeviceInfo deviceInfo) {
        this.kind = 0;
        this.config = deviceInfo;
    }

    public ApiInterceptor(Notifier notifier) {
        this.kind = 1;
        this.config = notifier;
    }

    /**
     * Reports a request that failed before any response arrived, so the response code is fixed at
     * "0"; str3 is the path segment recorded as parameters.
     */
    public static void logServerError(String str, String str2, String str3) {
        AnalyticsLogger.logEvent("server_error", new Pair("server_error_parameters", str3), new Pair("server_error_url", str2), new Pair("server_error_message", str), new Pair("server_error_response_code", "0"));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        String str;
        String str2 = "";
        String str3;
        JsonObject obj;
        int parseInt;
        Request request = chain.request();
        String responseBody = null;
        int i = this.kind;
        Object obj2 = this.config;
        switch (i) {
            case 0:
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.header("Content-Type", "application/json");
                newBuilder.header("HWID", ((DeviceInfo) obj2).androidId);
                newBuilder.header("Mobile-App-Platform", "ANDROID");
                newBuilder.header("Mobile-App-Version", "3.3.3");
                String languageTag = Locale.getDefault().toLanguageTag();
                newBuilder.header("Accept-Language", languageTag);
                return chain.proceed(newBuilder.build());
            default:
                String httpUrl = request.url().toString();
                // No path segment is reported for sign-up, sign-in and password change requests.
                if (httpUrl.contains("signup") || httpUrl.contains("signin") || httpUrl.contains("changePassword")) {
                    str = "";
                } else {
                    // The last path segment is reported as the parameters, e.g. a URL ending in
                    // /api/items gives items; a URL with no segments gives null, which becomes an
                    // empty string.
                    str = Uri.parse(httpUrl).getLastPathSegment();
                    if (str == null) {
                        str = "";
                    }
                }
                try {
                    response = chain.proceed(request);
                } catch (Exception e3) {
                    // A timeout gets a fixed message, and other exceptions use their own message
                    // or an empty one; rethrowing keeps the failure visible to the caller.
                    if (e3 instanceof SocketTimeoutException) {
                        logServerError("The request timed out.", httpUrl, str);
                    } else {
                        String message = e3.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        logServerError(message, httpUrl, str);
                    }
                    throw e3;
                }
                try {
                    ResponseBody responseBody2 = response.body();
                    BufferedSource source = responseBody2 != null ? responseBody2.source() : null;
                    if (source != null) {
                        // Buffering the whole body and reading from a clone of the buffer leaves
                        // the original bytes unread, so whoever consumes the response later still
                        // gets the full body.
                        source.request(Long.MAX_VALUE);
                    }
                    Buffer buffer = source != null ? source.getBuffer() : null;
                    if (buffer != null) {
                        Buffer clone = buffer.clone();
                        Charset forName = Charset.forName("UTF-8");
                        responseBody = clone.readString(clone.size(), forName);
                    }
                    // A missing or empty body counts as an empty object, so statusCode falls back
                    // to 0 and message to an empty string; a JSON array or primitive throws into
                    // the catch below.
                    if (responseBody == null || responseBody.length() == 0) {
                        obj = new JsonObject();
                    } else {
                        JsonElement parseJson = JsonParser.parseString(responseBody);
                        if (parseJson instanceof JsonObject) {
                            obj = (JsonObject) parseJson;
                        } else {
                            throw new IllegalStateException("Not a JSON Object: " + parseJson);
                        }
                    }
                    JsonElement jsonElement = obj.get("statusCode");
                    if (jsonElement != null) {
                        parseInt = jsonElement.getAsInt();
                    } else {
                        parseInt = 0;
                    }
                    JsonElement jsonElement2 = obj.get("message");
                    if (jsonElement2 != null) {
                        str3 = jsonElement2.getAsString();
                    } else {
                        str3 = null;
                    }
                    if (str3 == null) {
                        str3 = "";
                    }
                    // Only whether a user token exists is reported, as ***; without a token the
                    // field stays empty.
                    String string = ((Notifier) obj2).preferences.getString("user_token", null);
                    if (string != null && !string.isEmpty()) {
                        str2 = "***";
                    }
                    int i3 = response.code();
                    // HTTP 500 logs server_error whatever the statusCode. Other codes log only
                    // when statusCode is nonzero, e.g. HTTP 200 with statusCode 3 sends
                    // error_api_response with response code 200 and status code 3.
                    if (i3 == 500) {
                        AnalyticsLogger.logEvent("server_error", new Pair("server_error_url", httpUrl), new Pair("server_error_parameters", str), new Pair("server_error_message", str3), new Pair("server_error_response_code", String.valueOf(i3)), new Pair("server_error_status_code", String.valueOf(parseInt)), new Pair("server_error_user_token", str2));
                        Log.e("server error", StringsKt.trimIndent("url: " + httpUrl + " \n                        parameters: " + str + " \n                        message: " + str3 + " \n                        response code: " + i3 + " \n                        status code: " + parseInt + " \n                        user token: " + (str2.isEmpty() ? "" : "***")));
                    } else if (parseInt != 0) {
                        AnalyticsLogger.logEvent("error_api_response", new Pair("server_error_url", httpUrl), new Pair("server_error_parameters", str), new Pair("server_error_message", str3), new Pair("server_error_response_code", String.valueOf(i3)), new Pair("server_error_status_code", String.valueOf(parseInt)), new Pair("server_error_user_token", str2));
                    }
                    return response;
                } catch (Exception unused) {
                    return response;
                }
        }
    }
}
