// Stand-in for CameraX's close-output fallback (camera-core is not served): closes the output.
package tasks;

import processing.SurfaceOutputImpl;

public final class FallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public FallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof SurfaceOutputImpl) {
            ((SurfaceOutputImpl) target).close();
        }
    }
}
