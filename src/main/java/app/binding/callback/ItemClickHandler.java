/*
 * Routes an AdapterView item click by kind: kind 0 passes the position to an alert dialog's click
 * listener, any other kind selects that position in a popup's spinner. Owner and holder are cast
 * to whatever the branch expects.
 */
package app.binding.callback;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import widget.SpinnerPopup;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ItemClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        holder = obj2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int kindCode = kind;
        Object owner = this.owner;
        switch (kindCode) {
            case 0:
                AlertDialogHolder adapter = (AlertDialogHolder) owner;
                DialogInterface.OnClickListener listener = adapter.onClickListener;
                listener.onClick(((AlertController) holder).dialog, i);
                // A single choice list keeps the dialog open; otherwise it is dismissed after the
                // listener runs.
                if (!adapter.isSingleChoice) ((AlertController) holder).dialog.dismiss();
                return;
            default:
                SpinnerPopup adapter2 = (SpinnerPopup) owner;
                adapter2.spinner.setSelection(i);
                AdapterView targetPopup = adapter2.spinner;
                // The spinner's own listener fires only if one is set; the popup is dismissed
                // either way.
                if (targetPopup.getOnItemClickListener() != null) {
                    targetPopup.performItemClick(view, i, adapter2.adapter.getItemId(i));
                }
                adapter2.dismiss();
        }
    }
}
