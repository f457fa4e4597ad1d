package notifications;

import ch.l_2;

import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;

import dh.i_2;

import app.events.Event;

import java.util.List;

import qg.m_2;

import ui.ActivityMessages;

/**
 * One class serves three observers, chosen by kind. 0 takes a new item list, 1 takes an event that
 * closes the screen, and any other kind takes a message resource id.
 */
public final class NotificationsCallback extends i_2 implements l_2 {

    public final int kind;
    public final NotificationsActivity activity;

    public NotificationsCallback(NotificationsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object b(Object obj) {
        switch (kind) {
            case 0: {
                List data = (List) obj;

                // Null values are ignored in every branch, and each branch returns the same
                // result.
                if (data != null) {
                    NotificationsAdapter adapter = activity.adapter;
                    // The list is replaced, not merged, before the adapter is told to refresh.
                    adapter.items = data;
                    adapter.d();
                }

                return m_2.a;
            }
            case 1: {
                Event event = (Event) obj;

                if (event != null) {
                    if (event.getContentIfNotHandled() != null) {
                        activity.finish();
                    }
                }

                return m_2.a;
            }
            default:
                Integer messageRes = (Integer) obj;

                if (messageRes != null) {
                    ActivityMessages.showMessage(activity, messageRes.intValue());
                }

                return m_2.a;
        }
    }

}
