package app.events;

import lang.Unit;

public final class UnitEventLiveData extends EventLiveData {

    /**
     * Emits a new single-use event carrying Unit; setValue must run on the main thread.
     */
    public final void trigger() {
        setValue(new Event(Unit.INSTANCE));
    }
}
