package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on a click. The kind only records which view of the dialog it serves.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
