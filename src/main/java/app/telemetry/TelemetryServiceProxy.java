package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/**
 * Binder proxy; the descriptor passes unchanged to the base proxy, kind is not used.
 */
public final class TelemetryServiceProxy extends zaa {
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor);
    }
}
