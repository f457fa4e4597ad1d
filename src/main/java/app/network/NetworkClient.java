package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.valsavel.mobileapp.R;

/**
 * The feedback of backend calls: a loading spinner over the screen in front and short error
 * messages. The base screens set current while they are started.
 */
public final class NetworkClient {
    public final Context context;
    public Activity current;
    public Dialog loading;

    public NetworkClient(Context context) {
        this.context = context;
    }

    public final void showLoading() {
        Activity activity = this.current;
        if (activity == null || activity.isFinishing() || this.loading != null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_progress_default);
        dialog.setCancelable(false);
        dialog.show();
        this.loading = dialog;
    }

    public final void hideLoading() {
        Dialog dialog = this.loading;
        this.loading = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // Names the settings and delete-account coroutines use for the same dialog
    public final void begin() {
        showLoading();
    }

    public final void end() {
        hideLoading();
    }

    public final void show(int message) {
        showError(message);
    }

    public final void show() {
        showLoading();
    }

    public final void hide() {
        hideLoading();
    }

    public final void showProgress() {
        showLoading();
    }

    public final void hideProgress() {
        hideLoading();
    }

    public final void showMessage(int message) {
        showError(message);
    }

    /** The screen the dialogs show on, and showError, under the pickup screen's names. */
    public final Activity getActivity() {
        return current;
    }

    public final void showErrorMessage(int message) {
        showError(message);
    }

    public final void showError(int message) {
        Toast.makeText(this.current != null ? this.current : this.context, message, Toast.LENGTH_LONG).show();
    }
}
