/*
 * Event stream that carries only Unit; each trigger alias wraps Unit.INSTANCE in a fresh Event, so
 * each call notifies observers once.
 */
package app.events;

import kotlin.Unit;

public final class UnitEventLiveData extends EventLiveData<Unit> {

    public final void trigger() {
        setValue(new Event(Unit.INSTANCE));
    }

    public final void call() {
        trigger();
    }

    public final void invoke() {
        trigger();
    }

    public final void emit() {
        trigger();
    }

    public final void run() {
        trigger();
    }

    public final void show() {
        trigger();
    }
}
