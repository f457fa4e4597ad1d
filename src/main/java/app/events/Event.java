/*
 * Holds a one-shot value: the first getContentIfNotHandled returns it, and every later call
 * returns null.
 */
package app.events;

public final class Event<T> {

    public boolean handled;

    public final T content;

    public Event(T obj) {
        this.content = obj;
    }

    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
