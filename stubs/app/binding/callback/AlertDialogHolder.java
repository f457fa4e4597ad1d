// Stand-in for appcompat's package-private AlertController.AlertParams: the list click listener and single-choice flag.
package app.binding.callback;

import android.content.DialogInterface;

public class AlertDialogHolder {
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
}
