/*
 * Timeout action for BaseActivity: kind 0 only posts a kind 1 task to the UI thread, and kind 1
 * closes the loading dialog and shows the time-out message.
 */
package app.base;

import com.valsavel.mobileapp.R;

import messages.MessageHelper;

public final class TimeoutTask implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public TimeoutTask(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // This hop makes sure the dialog is touched on the UI thread.
                baseActivity.runOnUiThread(new app.base.TimeoutTask(baseActivity, 1));
                return;
            default:
                baseActivity.dismissDialog();
                MessageHelper.show(baseActivity, R.string.time_out_message);
                return;
        }
    }
}
