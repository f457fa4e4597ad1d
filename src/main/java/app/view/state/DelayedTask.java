/*
 * Defers one call that takes an int argument on a target object, picked by kind. Kind 0 scrolls a
 * RecyclerView smoothly, 1 cancels a notification on SystemForegroundService, and 2 passes the
 * value to onConnectionSuspended on zabq. Any other kind scrolls the month list inside a
 * MaterialCalendar view. The stored target must match the type its kind expects, or run throws
 * ClassCastException.
 */
package app.view.state;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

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
                ((RecyclerView) obj).smoothScrollToPosition(argument);
                return;
            case 1:
                ((SystemForegroundService) obj).cancelNotification(argument);
                return;
            case 2:
                ((zabq) obj).onConnectionSuspended(argument);
                return;
            default:
                ((RecyclerView) ((MaterialCalendar) obj).requireView().findViewById(R.id.mtrl_calendar_months)).smoothScrollToPosition(argument);
                return;
        }
    }

    /**
     * Parameter order is argument, kind, target, which differs from the field order.
     */
    public DelayedTask(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A shortcut for kind 0, smooth-scrolling the given RecyclerView to position argument.
     */
    public DelayedTask(int argument, RecyclerView recyclerView) {
        this.kind = 0;
        this.argument = argument;
        this.target = recyclerView;
    }
}
