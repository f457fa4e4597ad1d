// Stand-in for the camera state tracker of CompatWrapper.flushPending (camera-core is not served): a pending and a current value.
package capture;

import java.util.concurrent.atomic.AtomicReference;

public class StateTracker {
    public final AtomicReference pendingValue = new AtomicReference();
    public int currentValue;

    public int getCurrentValue() {
        return currentValue;
    }

    public void refresh() {
        Integer pending = (Integer) pendingValue.get();
        if (pending != null) {
            currentValue = pending;
        }
    }
}
