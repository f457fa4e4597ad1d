/*
 * Task that stores on the shared QueueModeActions whether the app runs as an instant app, then
 * completes the check; nothing at all happens while no context is held.
 */
package analytics;

import android.content.Context;

import com.google.android.instantapps.InstantApps;

public final class InstantAppCheck extends Task {
    public final QueueModeActions actions;

    public InstantAppCheck(QueueModeActions queueModeActions) {
        this.actions = queueModeActions;
    }

    @Override
    public final void execute() {
        QueueModeActions queueModeActions = this.actions;
        Context context = ContextHolder.getContext();
        if (context != null) {
            try {
                // The instant apps library is optional at runtime.
                Class.forName("com.google.android.instantapps.InstantApps");
                // Probing the class first sends a missing library into the catch, which leaves the
                // instant-app flag untouched.
                QueueModeActions.setInstantApp(queueModeActions, InstantApps.isInstantApp(context));
                String.valueOf(QueueModeActions.isInstantApp(queueModeActions));
            } catch (ClassNotFoundException ignored) {
            }
            // Runs whether or not the library was found, so the check completes in both cases.
            QueueModeActions.finishCheck(queueModeActions);
        }
    }
}
