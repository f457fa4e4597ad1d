// Stands in for CameraX's Camera2CameraControlImpl (camerax is not served): capture listeners, the torch flag,
// and matching a capture result to a session update by its tag.
package camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import cameracore.TagBundle;

public final class CameraController {
    public static final String TAG_SESSION_UPDATE_ID = "CameraControlSessionUpdateId";

    public final Set<ScheduleViewModel> captureCallbacks = new CopyOnWriteArraySet<>();
    public boolean torchOn;

    public static boolean isResultFor(TotalCaptureResult result, long sessionUpdateId) {
        Object tag = result.getRequest().getTag();
        if (!(tag instanceof TagBundle)) {
            return false;
        }
        Object id = ((TagBundle) tag).tags.get(TAG_SESSION_UPDATE_ID);
        return id instanceof Long && (Long) id >= sessionUpdateId;
    }

    public void addCaptureCallback(ScheduleViewModel callback) {
        captureCallbacks.add(callback);
    }

    public void setTorch(boolean torchOn) {
        this.torchOn = torchOn;
    }

    /** Hands a completed capture to every listener and drops those that are done. */
    public void onCaptureCompleted(TotalCaptureResult result) {
        for (Iterator<ScheduleViewModel> it = captureCallbacks.iterator(); it.hasNext(); ) {
            ScheduleViewModel callback = it.next();
            if (callback.onCaptureCompleted(result)) {
                captureCallbacks.remove(callback);
            }
        }
    }
}
