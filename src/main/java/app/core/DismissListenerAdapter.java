package app.core;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final ch.a_2 action;

    public DismissListenerAdapter(ch.a_2 action) {
        this.action = action;
    }

    /**
     * Runs the stored action on every dismissal of the dialog this listener is attached to.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ch.a_2 action = this.action;
        qa.a_2.j(action, "$onDismissDialog");
        action.c();
    }
}
