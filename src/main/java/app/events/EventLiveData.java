package app.events;

import androidx.lifecycle.MutableLiveData;

public class EventLiveData extends MutableLiveData {

    /**
     * Each value gets its own Event so it is consumed once; setValue must run on the main thread.
     */
    public final void postEvent(Object value) {
        setValue(new Event(value));
    }
}
