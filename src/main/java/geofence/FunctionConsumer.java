package geofence;

import com.valsavel.mobileapp.application.ValsaVelApp;

import ch.ClickCallback;
import core.Checks;
import ya.Consumer;

/**
 * Forwards each accepted value unchanged to the wrapped callback. Every kind takes an identical
 * path, so kind never changes the result.
 */
public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final ClickCallback function;

    public FunctionConsumer(int kind, ClickCallback function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        int kind = this.kind;
        ClickCallback callback = function;
        switch (kind) {
            case 0: {
                ValsaVelApp app = ValsaVelApp.instance;
                // A null callback fails this check before anything is invoked.
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 1: {
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            default: {
                Checks.checkNotNull(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
        }
    }
}
