/*
 * LiveData of Event wrappers; postEvent and sendEvent both wrap the value and set it through
 * setValue, so callers must be on the main thread.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

public class EventLiveData<T> extends MutableLiveData<Event<T>> {

    public final void postEvent(Object value) {
        setValue(new Event(value));
    }

    public final void sendEvent(T value) {
        postEvent(value);
    }
}
