/*
 * One Function1 lambda class serves three observers on the notifications screen, chosen by kind: 0
 * swaps in a new list and redraws the adapter, 1 closes the activity, and any other kind shows a
 * message by resource id. Every branch ignores a null value and always returns Unit.
 */
package notifications;

import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;

import kotlin.jvm.internal.Lambda;

import app.events.Event;

import java.util.List;

import kotlin.Unit;

import messages.MessageHelper;

public final class NotificationsCallback extends Lambda implements Function1 {

    public final int kind;
    public final NotificationsActivity activity;

    public NotificationsCallback(NotificationsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List data = (List) obj;

                if (data != null) {
                    NotificationsAdapter adapter = activity.adapter;
                    // The list reference replaces the adapter's items directly, and
                    // notifyDataSetChanged redraws every row rather than diffing.
                    adapter.items = data;
                    adapter.notifyDataSetChanged();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Event event = (Event) obj;

                if (event != null) {
                    // The activity finishes only when getContentIfNotHandled returns non-null
                    // content.
                    if (event.getContentIfNotHandled() != null) {
                        activity.finish();
                    }
                }

                return Unit.INSTANCE;
            }
            default:
                Integer messageRes = (Integer) obj;

                if (messageRes != null) {
                    MessageHelper.show(activity, messageRes.intValue());
                }

                return Unit.INSTANCE;
        }
    }

}
