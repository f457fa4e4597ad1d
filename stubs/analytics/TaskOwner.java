// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the owner that handles frames on its own executor.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class TaskOwner {
    public final List<Frame> handled = new ArrayList<>();
    public final List<Frame> finished = new ArrayList<>();

    public static void handleFrame(TaskOwner owner, Frame frame) {
        owner.handled.add(frame);
    }

    public void finishFrame(Frame frame) {
        finished.add(frame);
    }
}
