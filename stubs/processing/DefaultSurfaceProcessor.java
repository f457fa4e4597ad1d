// Stand-in for CameraX's DefaultSurfaceProcessor (camera-core is not served): runs work unless released.
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultSurfaceProcessor implements SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean(false);

    public void execute(Runnable task, Runnable onFailure) {
        if (released.get()) {
            onFailure.run();
        } else {
            task.run();
        }
    }
}
