// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the streaming timing tracker that is told of process state changes.
package analytics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class Controller {
    public final AtomicLong minTimestamp = new AtomicLong();
    public final AtomicLong maxTimestamp = new AtomicLong();
    public final ArrayList<Object> pendingCallbacks = new ArrayList<>();
    public final AtomicBoolean streamingEnabled = new AtomicBoolean();
    public ProcessState state;
    public int transition;

    public static void onStateChanged(Controller controller, ProcessState state, int transition, boolean flag) {
        controller.state = state;
        controller.transition = transition;
    }
}
