// Stands in for CameraX's CameraSelector (camera-core, not served): the stand-in camera is the only one.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
