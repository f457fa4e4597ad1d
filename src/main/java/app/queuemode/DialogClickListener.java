/*
 * Handles clicks inside the change-queue-mode confirmation dialog, with kind choosing the action.
 * Kinds 0 and 1 fire the view model's dismiss event and then close the dialog. Any other kind
 * closes the dialog and starts SaveScheduleChangesCoroutine for the fragment's view model.
 * QueueModeHandler attaches one listener per dialog control, using kinds 0, 1 and 2.
 */
package app.queuemode;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

import app.binding.adapters.BindingAdapters;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final EditScheduleQueueModeFragment fragment;

    public DialogClickListener(EditScheduleQueueModeFragment fragment, Dialog dialog, int index) {
        this.kind = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The two-argument form always sets kind 2, so its clicks reach the default branch, which
     * saves.
     */
    public DialogClickListener(Dialog dialog, EditScheduleQueueModeFragment fragment) {
        this.kind = 2;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kidIndex = kind;
        EditScheduleQueueModeFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (kidIndex) {
            case 0:
                core.Checks.checkParameter(fragment, "this$0");
                core.Checks.checkParameter(dialog, "$this_getDialog");
                int i = EditScheduleQueueModeFragment.defaultFlags;
                fragment.getViewModel().mutableDismissEvent.trigger();
                dialog.dismiss();
                break;
            case 1:
                core.Checks.checkParameter(fragment, "this$0");
                core.Checks.checkParameter(dialog, "$this_getDialog");
                int i1 = EditScheduleQueueModeFragment.defaultFlags;
                fragment.getViewModel().mutableDismissEvent.trigger();
                dialog.dismiss();
                break;
            default:
                core.Checks.checkParameter(dialog, "$this_getDialog");
                core.Checks.checkParameter(fragment, "this$0");
                // The dialog is closed before the save is started, so it is already gone while the
                // coroutine runs.
                dialog.dismiss();
                int i2 = EditScheduleQueueModeFragment.defaultFlags;
                RemoveScheduleForTodayViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // The coroutine receives the view model and is launched in the scope that
                // BindingAdapters.scopeOf returns for that same view model.
                z2_2.p(BindingAdapters.scopeOf(viewModel), null, new SaveScheduleChangesCoroutine(viewModel, null), 3);
                break;
        }
    }
}
