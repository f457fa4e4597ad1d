/*
 * Sends TelemetryData through the ApiClient base as a single remote call. The shared API
 * descriptor is built once, when the class loads. sendTelemetry sets the required feature, turns
 * auto-resolution off, wraps the data in the call object and hands the result to runTask.
 */
package app.telemetry;

import android.content.Context;

import cf.FrameListener;

import com.google.android.gms.common.d_2;

import app.labels.Api;

import ga.TelemetryFeatures;

import app.smsretriever.ClientBuilder;

import app.maps.core.ApiClient;
import app.maps.core.ApiSettings;
import app.maps.core.SettingsHolder;

import camera.TaskCallBuilder;

import app.remote.TelemetryData;
import app.remote.TelemetryLogger;

import app.core.ClientKey;

import ya.Task;

public final class TelemetryClient extends ApiClient implements TelemetryLogger {

    public static final Api API;

    static {
        // Built once per class load, so every TelemetryClient created with API uses this same key
        // and builder.
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Api api, SettingsHolder settingsHolder, ApiSettings apiSettings) {
        super(context, api, settingsHolder, apiSettings);
    }

    public final Task sendTelemetry(TelemetryData telemetryData) {
        TaskCallBuilder builder = TaskCallBuilder.builder();
        builder.features = new d_2[]{TelemetryFeatures.feature};
        // With auto-resolution off, the call is run as built instead of waiting for the feature to
        // be resolved first.
        builder.autoResolve = false;
        builder.call = new FrameListener(29, telemetryData);
        // The Task from runTask is returned as is, so the caller sees the outcome of the call
        // through it.
        return runTask(2, builder.build());
    }
}
