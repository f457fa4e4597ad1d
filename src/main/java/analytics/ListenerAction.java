/*
 * Adds or removes a Callback on an EventSource's listeners when the Task runs execute, with kind 0
 * adding and any other kind removing, so the change happens wherever tasks run rather than at the
 * call site.
 */
package analytics;

public final class ListenerAction extends Task {
    public final int kind;
    public final EventSource owner;
    public final Callback listener;

    public ListenerAction(EventSource owner, Callback listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        Callback listener = this.listener;
        EventSource owner = this.owner;

        switch (kind) {
            case 0: owner.listeners.add(listener); return;
            default: owner.listeners.remove(listener); return;
        }
    }
}
