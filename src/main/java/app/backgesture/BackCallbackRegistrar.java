/*
 * Registers at most one back callback on the dispatcher found from a root view, and removes it
 * again. A non-null callback field doubles as the "registered" flag that BackAnimationAdapter
 * checks before passing on gesture events.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackCallbackListener listener) {
        Objects.requireNonNull(listener);
        // This version wraps only onBackInvoked as a plain invoked callback.
        return listener::onBackInvoked;
    }

    public void register(BackCallbackListener listener, View rootView, boolean isPredictive) {
        if (this.callback != null) {
            // A second register call while one is active is a no-op, so duplicates never pile up.
            return;
        }
        OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        this.callback = createCallback(listener);
        // Uses overlay priority when predictive, otherwise the default priority 0.
        dispatcher.registerOnBackInvokedCallback(isPredictive ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : 0, this.callback);
    }

    public void unregister(View rootView) {
        OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
}
