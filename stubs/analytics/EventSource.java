// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a source of events that hands each emitted event to its listeners.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class EventSource {
    public final List<Callback> listeners = new ArrayList<>();

    public void register(Callback callback) {
        dispatch(new ListenerAction(this, callback, 0));
    }

    public void dispatch(Runnable task) {
        task.run();
    }

    public void emit(Object event) {
        for (Callback listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }

    public void submit(Object event) {
        emit(event);
    }
}
