// Stand-in for CameraX camera2's CaptureSession (camera-camera2 is not served): its lock, opener, state and close.
package capture;

public class CaptureSession {
    public final Object lock = new Object();
    public final Opener opener = new Opener();
    public int state;
    public boolean closed;

    public static String stateName(int state) {
        return String.valueOf(state);
    }

    public void finishClose() {
        closed = true;
    }

    public static class Opener {
        public boolean stopped;

        public void stop() {
            stopped = true;
        }
    }
}
