/*
 * Sizes a fragment's bottom sheet once its dialog is shown, using id to pick the fragment type and
 * its content view. Each branch reads the content's measured height at show time. It sets both the
 * sheet's peek height and the coordinator layout's height to that value, so the collapsed sheet
 * shows the whole content.
 */
package app.bus

import android.content.DialogInterface
import app.pickup.PickupModeFragment
import app.queuemode.EditScheduleQueueModeFragment
import app.student.manage.ManageStudentFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as AppBottomSheetDialog
import app.fragment.BaseDialogFragment

/**
 * The id must match the fragment's type: 0 for AddOrEditBusRosteringFragment, 1 for
 * ManageStudentFragment, 2 for PickupModeFragment, and anything else for
 * EditScheduleQueueModeFragment. A mismatch throws ClassCastException in onShow.
 */
internal class BottomSheetOnShowListener(private val f: BaseDialogFragment, private val id: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (id) {
            0 -> (f as AddOrEditBusRosteringFragment).run {
                val bottomSheetDialog = dialog
                // Dialogs that are not material BottomSheetDialogs are left unchanged.
                if (bottomSheetDialog is AppBottomSheetDialog) {
                    val container = binding.containerLayout
                    val coordinatorLayout = binding.coordinatorLayout
                    val behavior = bottomSheetDialog.behavior
                    // Heights are read here, after the dialog is shown, because the content has
                    // been measured by then; before the first layout they would be zero.
                    behavior.peekHeight = container.height
                    container.requestLayout()
                    bottomSheetDialog.setCanceledOnTouchOutside(false)
                    coordinatorLayout.layoutParams.height = container.height
                }
            }
            // Unlike the other three branches, this one leaves cancel-on-touch-outside at its
            // default, so tapping outside still closes the sheet.
            1 -> (f as ManageStudentFragment).run {
                val bottomSheetDialog = dialog
                if (bottomSheetDialog is AppBottomSheetDialog) {
                    val sv = binding.scrollView
                    val coordinatorLayout = binding.coordinatorLayout
                    val behavior = bottomSheetDialog.behavior
                    behavior.peekHeight = sv.height
                    sv.requestLayout()
                    coordinatorLayout.layoutParams.height = sv.height
                }
            }
            2 -> (f as PickupModeFragment).run {
                val bottomSheetDialog = dialog
                if (bottomSheetDialog is AppBottomSheetDialog) {
                    val scrollView = binding.scrollView
                    val coordinatorLayout = binding.rootCoordinator
                    val behavior = bottomSheetDialog.behavior
                    behavior.peekHeight = scrollView.height
                    scrollView.requestLayout()
                    bottomSheetDialog.setCanceledOnTouchOutside(false)
                    coordinatorLayout.layoutParams.height = scrollView.height
                }
            }
            else -> (f as EditScheduleQueueModeFragment).run {
                val bottomSheetDialog = dialog
                if (bottomSheetDialog is AppBottomSheetDialog) {
                    val sv = binding.scrollView
                    val coordinatorLayout = binding.coordinatorLayout
                    val behavior = bottomSheetDialog.behavior
                    behavior.peekHeight = sv.height
                    sv.requestLayout()
                    bottomSheetDialog.setCanceledOnTouchOutside(false)
                    coordinatorLayout.layoutParams.height = sv.height
                }
            }
        }
    }
}
