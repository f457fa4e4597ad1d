// Stands in for CameraX's Camera2CameraControlImpl.CaptureResultListener (camerax is not served): told of each completed capture.
package camera;

import android.hardware.camera2.TotalCaptureResult;

public interface ScheduleViewModel {
    /** Returns true when the listener is done and can be removed. */
    boolean onCaptureCompleted(TotalCaptureResult result);
}
