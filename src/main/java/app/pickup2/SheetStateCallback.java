package app.pickup2;

import android.view.View;

import app.core.ItemClickListener;
import app.jvm.BooleanFlag;

import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

/**
 * Bottom sheet callback added in StudentsFragment.bindViews. Its flag is shared with the
 * placeholder's BottomSheetTouchListener.
 */
public final class SheetStateCallback implements ItemClickListener {
    public final BooleanFlag flag;
    public final CustomBottomSheetBehavior behavior;

    public SheetStateCallback(BooleanFlag flag, CustomBottomSheetBehavior behavior) {
        this.flag = flag;
        this.behavior = behavior;
    }

    @Override
    public final void onItemClick(View view, int state) {
        // A set flag swallows one state change; otherwise state 1 collapses the sheet
        BooleanFlag flag = this.flag;
        boolean skip = flag.value;
        CustomBottomSheetBehavior customBottomSheetBehavior = this.behavior;
        if (skip) {
            flag.value = false;
            return;
        }
        if (state == 1) {
            // 4 is the same state bindViews sets as the sheet's starting state.
            customBottomSheetBehavior.setState(4);
        }
    }

    @Override
    public final void onItemLongPress(View view) {
    }
}
