/*
 * Acts as a one-argument callback for MessagesFromQueueFragment, with kind choosing what it does.
 * Kind 0 receives a list and hands it to the fragment's adapter. Any other kind receives an Event
 * and dismisses the fragment when getContentIfNotHandled returns content. Every call returns
 * Unit.INSTANCE as the Function1 result.
 */
package app.messages;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.valsavel.dismissal.DismissalListAdapter;
import app.events.Event;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MessagesObserver extends Lambda implements Function1 {

    public final int kind;
    public final MessagesFromQueueFragment fragment;

    public MessagesObserver(MessagesFromQueueFragment messagesListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = messagesListFragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                List students = (List) p;
                // A null list, or an adapter that has not been created yet, leaves the screen
                // unchanged.
                if (students != null) {
                    DismissalListAdapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        adapter.setItems(students);
                    }
                }
                return Unit.INSTANCE;
            default:
                Event event = (Event) p;
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        Unit unit = (Unit) contentIfNotHandled;
                        this.fragment.dismiss();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
