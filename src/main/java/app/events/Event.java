package app.events;

public final class Event {

    public boolean handled;

    public final Object content;

    public Event(Object obj) {
        this.content = obj;
    }

    /**
     * Returns the content only on the first call and null on every later call.
     */
    public final Object getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
