/*
 * Sets the completer to null and returns true when CameraController.isResultFor matches the result
 * to the stored timestamp, and returns false for every other result.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class TimestampCaptureCallback implements ScheduleViewModel {
    public final long timestamp;
    public final Completer completer;

    public TimestampCaptureCallback(
        long timestamp, 
        Completer completer
    ) {
        this.timestamp = timestamp;
        this.completer = completer;
    }

    // Completes once the result for the awaited timestamp arrives.
    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        boolean done;
        if (CameraController.isResultFor(result, this.timestamp)) {
            this.completer.set(null);
            done = true;
        }
        else {
            done = false;
        }
        return done;
    }
}
