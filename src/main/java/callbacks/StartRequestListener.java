package callbacks;

import app.core.LocationHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the result of a location-updates registration: the start on success, the error otherwise.
 * A start with log set was already logged by the caller.
 */
public final class StartRequestListener implements OnCompleteListener<Void> {
    public final boolean log;
    public final LocationHelper helper;

    public StartRequestListener(boolean log, LocationHelper helper) {
        this.log = log;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            if (!log) {
                helper.logEvent("start_location_requests_successful", null);
            }
        } else {
            Exception exception = task.getException();
            String message = exception != null ? exception.getMessage() : null;
            helper.logEvent("start_location_requests_error", message == null ? "" : message);
        }
    }
}
