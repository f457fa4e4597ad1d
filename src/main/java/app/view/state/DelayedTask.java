package app.view.state;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import s9.ApiConnection;

public final class DelayedTask implements Runnable {
    // selects the target type and the call that run() performs on it
    public final int kind;
    public final Object target;
    public final int argument;

    @Override
    public final void run() {
        int argument = this.argument;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((RecyclerView) obj).h0(argument);
                return;
            case 1:
                ((SystemForegroundService) obj).mNotificationManager.cancel(argument);
                return;
            case 2:
                ((ApiConnection) obj).handleConnectionSuspended(argument);
                return;
            // Every kind other than 0, 1 and 2 lands here, so a target of any other type throws
            // ClassCastException when run.
            default:
                ((com.google.android.material.datepicker.k_2) obj).f1.h0(argument);
                return;
        }
    }

    /**
     * Argument comes first, then kind, then target; this differs from the field order.
     */
    public DelayedTask(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 0, whose target must be a RecyclerView.
     */
    public DelayedTask(int argument, RecyclerView recyclerView) {
        this.kind = 0;
        this.argument = argument;
        this.target = recyclerView;
    }
}
