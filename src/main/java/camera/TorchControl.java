/*
 * Tracks the torch for a camera. The constructor records whether a flash unit exists and registers
 * a kind-0 CaptureResultAction, which completes the pending request once a capture result shows
 * the requested torch state. enableTorch fails at once when there is no flash or isActive is
 * false. Otherwise it sets the torch, publishes 1 or 0 to torchState, and replaces the pending
 * completer. torchState uses setValue on the main thread and postValue elsewhere.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import camerainfo.CharacteristicsCompat;
import cameracore.OperationCanceledException;

public final class TorchControl
{
	public final CameraController camera;
	public final androidx.lifecycle.MutableLiveData torchState;
	public final boolean hasFlashUnit;
	public boolean isActive;
	public boolean torchOn;
    public Completer pendingCallback;

	public TorchControl(
		CameraController camera,
		CharacteristicsCompat characteristics
    ) {
        this.camera = camera;
        this.hasFlashUnit = Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        this.torchState = new androidx.lifecycle.MutableLiveData(0);
        camera.addCaptureCallback(new CaptureResultAction(0, this));
    }

	public final void enableTorch(final Completer completer, final boolean torchOn) {
        if (!this.hasFlashUnit) {
            if (completer != null) {
            	completer.setException(new IllegalStateException("No flash unit"));
            }
            return;
        }
        // An inactive camera resets the published state to 0 and cancels this request instead of
        // changing the torch.
        if (!this.isActive) {
            if (Looper.getMainLooper().isCurrentThread()) {
            	this.torchState.setValue(0);
            }
            else {
            	this.torchState.postValue(0);
            }
            if (completer != null) {
            	completer.setException(new OperationCanceledException("Camera is not active."));
            }
            return;
        }
        this.torchOn = torchOn;
        this.camera.setTorch(torchOn);
        int b;
        if (torchOn) {
            b = 1;
        }
        else {
            b = 0;
        }
        if (Looper.getMainLooper().isCurrentThread()) {
        	this.torchState.setValue(b);
        }
        else {
        	this.torchState.postValue(b);
        }
        // A superseded request fails with OperationCanceledException. The new completer, possibly
        // null, then waits for CaptureResultAction to see a matching result.
        if (this.pendingCallback != null) {
        	this.pendingCallback.setException(new OperationCanceledException("There is a new enableTorch being set"));
        }
        this.pendingCallback = completer;
    }
}
