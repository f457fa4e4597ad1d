// Stands in for CameraX's CameraControl.OperationCanceledException (camerax is not served).
package cameracore;

public final class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
