package app.telemetry;

import android.os.IBinder;

import ga.BaseProxy;

/**
 * Binder proxy; descriptor and kind pass unchanged to BaseProxy.
 */
public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor, kind);
    }
}
