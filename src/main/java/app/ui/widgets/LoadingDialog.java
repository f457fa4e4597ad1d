package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog a screen shows while a request runs; BaseActivity sets its layout.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
