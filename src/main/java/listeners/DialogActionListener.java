package listeners;

import android.app.Dialog;
import android.view.View;

import app.student.manage.ManageStudentFragment;

/**
 * Clicks in the manage-student QR dialog; kind 2 is "back to student", which closes the dialog
 * and leaves the student screen showing.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final ManageStudentFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(ManageStudentFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
