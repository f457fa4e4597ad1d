/*
 * Handles capture results in one of two ways picked by kind. With 0 it completes a TorchControl's
 * pending torch request; with any other value it completes an InteropControl's pending completer.
 * Both paths return false.
 */
package camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import cameracore.TagBundle;
import interop.InteropControl;

public final class CaptureResultAction implements ScheduleViewModel {
    public final int kind;
    public final Object data;

    public CaptureResultAction(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
            {
                final TorchControl torchControl = (TorchControl) data;
                if (torchControl.pendingCallback != null) {
                    final Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
                    // Completes only when whether the request's flash mode equals 2 matches
                    // torchOn. With torchOn false, a flash mode of 0 or null also matches, so the
                    // callback waits for a result reflecting the latest enableTorch.
                    if ((flashMode != null && flashMode == 2) == torchControl.torchOn) {
                        torchControl.pendingCallback.set(null);
                        torchControl.pendingCallback = null;
                    }
                }
                return false;
            }
            default:
            {
                final InteropControl control = (InteropControl) data;
                Completer completer;
                Integer tagValue;
                // Only a result whose TagBundle carries a "Camera2CameraControl" tag equal to the
                // pending completer's hashCode completes it. The field is cleared before set, so
                // each completer is finished once.
                if ((Completer) control.pendingCompleter != null && result.getRequest().getTag() instanceof TagBundle && (tagValue = (Integer) ((TagBundle)result.getRequest().getTag()).tags.get("Camera2CameraControl")) != null && tagValue.equals(((Completer) control.pendingCompleter).hashCode())) {
                    completer = (Completer) control.pendingCompleter;
                    control.pendingCompleter = null;
                }
                else {
                    completer = null;
                }
                if (completer != null) {
                    completer.set(null);
                }
                return false;
            }
        }
    }
}
