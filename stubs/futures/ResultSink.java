// Stand-in for CameraX's capture-session open callback (camera-core is not served).
package futures;

public interface ResultSink {
    void onOpenFailed(Throwable throwable);
}
