package launchers;

import android.content.Context;
import android.content.Intent;

import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;

/**
 * An activity's companion starter, chosen by kind: 25 opens the notifications list.
 */
public final class ActivityStarter {
    public final int kind;

    public ActivityStarter(int kind, int flags) {
        this.kind = kind;
    }

    public final void start(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));
    }
}
