/*
 * Immutable pairing of a required payload with a priority, compared and hashed by both fields.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class Event {

    public final Object payload;

    public final Priority priority;

    public Event(Object payload, Priority priority) {

        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            event.getClass();
            return this.payload.equals(event.payload) && this.priority.equals(event.priority);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes a constant zero term, then the payload hash, then the priority hash, multiplying
        // by 1000003 between steps; it uses the two fields equals compares, so equal events hash
        // alike.
        return ((((1000003 ^ 0) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        // The code part is always printed as null.
        return "Event{code=" + ((Object) null) + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
