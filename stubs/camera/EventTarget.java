// Stands in for media3's MediaSourceEventListener.EventDispatcher (not served): the window index and period its events carry.
package camera;

public final class EventTarget {
    public final int windowIndex;
    public final Object periodId;

    public EventTarget(int windowIndex, Object periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
