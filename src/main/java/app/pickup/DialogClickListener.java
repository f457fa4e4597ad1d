/*
 * Handles the buttons of confirmation dialogs. Each instance carries the dialog, the fragment that
 * opened it, a payload and a clickId that selects the action. Every branch first dismisses the
 * dialog and then passes the payload to the fragment's view model. Ids 0 and 1 unselect the listed
 * students. Id 2 launches ScheduleQueueModeSaver on the list in the view model's coroutine scope.
 * Any other id revokes a granted driver's access for the currently selected student. The casts
 * assume that the target and payload types match the id, so a wrong pairing fails with
 * ClassCastException on click.
 */
package app.pickup;

import android.app.Dialog;
import android.view.View;

import com.valsavel.mobileapp.domain.model.GrantedDriver;
import com.valsavel.mobileapp.domain.model.Student;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import app.fragment.BaseDialogFragment;
import androidx.lifecycle.ViewModelKt;
import app.student.manage.ManageStudentFragment;
import app.student.manage.ManageStudentViewModel;
import app.student.manage.RevokeDriverAccessLambda;
import core.Checks;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Every value other than 0, 1 and 2 takes the driver revocation
     * path, so a new action needs its own case above default.
     */
    public final int clickId;

    public final Dialog dialog;
    public final BaseDialogFragment target;
    /**
     * For ids 0 to 2 this is a List of student ids; otherwise it is a GrantedDriver. It is typed
     * as Object so that one class can serve both kinds of dialog.
     */
    public final Object payload;

    public DialogClickListener(Dialog dialog, BaseDialogFragment target, Object payload, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Dialog currentDialog = dialog;
        Object obj = payload;
        BaseDialogFragment baseDialogFragment = target;
        switch (this.clickId) {
            case 0: {
                PickupModeFragment fragment = (PickupModeFragment) baseDialogFragment;
                List list = (List) obj;
                Checks.checkNotNullParameter(currentDialog, "$this_getDialog");
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(list, "$studentsIds");
                // The dialog closes before the view model is called, so it is already gone even if
                // the call that follows throws.
                currentDialog.dismiss();
                int i = PickupModeFragment.INITIAL_VALUE;
                fragment.getViewModel().unselectStudents(list);
                return;
            }
            case 1: {
                PickupModeFragment fragment2 = (PickupModeFragment) baseDialogFragment;
                List list2 = (List) obj;
                Checks.checkNotNullParameter(currentDialog, "$this_getDialog");
                Checks.checkNotNullParameter(fragment2, "this$0");
                Checks.checkNotNullParameter(list2, "$studentsIds");
                currentDialog.dismiss();
                int i2 = PickupModeFragment.INITIAL_VALUE;
                fragment2.getViewModel().unselectStudents(list2);
                return;
            }
            case 2: {
                PickupModeFragment fragment3 = (PickupModeFragment) baseDialogFragment;
                List list3 = (List) obj;
                Checks.checkNotNullParameter(currentDialog, "$this_getDialog");
                Checks.checkNotNullParameter(fragment3, "this$0");
                Checks.checkNotNullParameter(list3, "$studentsIds");
                currentDialog.dismiss();
                int i3 = PickupModeFragment.INITIAL_VALUE;
                PickupViewModel viewModel = fragment3.getViewModel();
                viewModel.getClass();
                // Fire and forget: onClick returns at once and the save runs in the view model's
                // scope. It is therefore cancelled together with the view model, not with the
                // dialog.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduleQueueModeSaver(viewModel, list3).run(continuation));
                return;
            }
            default: {
                ManageStudentFragment manageFragment = (ManageStudentFragment) baseDialogFragment;
                GrantedDriver grantedDriver = (GrantedDriver) obj;
                Checks.checkNotNullParameter(currentDialog, "$this_getDialog");
                Checks.checkNotNullParameter(manageFragment, "this$0");
                Checks.checkNotNullParameter(grantedDriver, "$grantedDriver");
                currentDialog.dismiss();
                int i4 = ManageStudentFragment.DEFAULT_FLAGS;
                ManageStudentViewModel manageViewModel = manageFragment.getViewModel();
                manageViewModel.getClass();
                // Revocation needs a selected student. If selectedStudent holds no value, the
                // click only closes the dialog and nothing is launched.
                Student student = (Student) manageViewModel.selectedStudent.getValue();
                if (student != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(manageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevokeDriverAccessLambda(manageViewModel, grantedDriver, student));
                }
                return;
            }
        }
    }
}
