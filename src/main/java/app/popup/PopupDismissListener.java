/*
 * Forwards a popup window's dismissal to the fragment's dismissAction, invoked as a no-argument
 * function.
 */
package app.popup;

import android.widget.PopupWindow;

import app.labels.CarColorFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CarColorFragment host;

    public PopupDismissListener(CarColorFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        CarColorFragment host = this.host;
        // dismissAction is read when the popup closes, not at construction, so whatever the
        // fragment holds at that moment is what runs.
        Intrinsics.checkNotNullParameter(host, "this$0");
        ((Function0) host.dismissAction).invoke();
    }
}
