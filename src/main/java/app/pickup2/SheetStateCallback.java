/*
 * Bottom sheet callback that bindViews attaches, holding the same BooleanRef as the touch listener
 * on the placeholder view. That shared flag lets a touch cancel the reaction to the next state
 * change.
 */
package app.pickup2;

import android.view.View;

import app.core.ItemClickListener;
import kotlin.jvm.internal.Ref.BooleanRef;

import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

public final class SheetStateCallback implements ItemClickListener {
    public final BooleanRef flag;
    public final CustomBottomSheetBehavior behavior;

    public SheetStateCallback(BooleanRef flag, CustomBottomSheetBehavior behavior) {
        this.flag = flag;
        this.behavior = behavior;
    }

    @Override
    public final void onItemClick(View view, int state) {
        // A set flag swallows one state change; otherwise state 1 collapses the sheet
        BooleanRef flag = this.flag;
        boolean skip = flag.element;
        CustomBottomSheetBehavior customBottomSheetBehavior = this.behavior;
        if (skip) {
            // Clearing the flag means only one change is skipped; the flag has to be set again to
            // skip another.
            flag.element = false;
            return;
        }
        if (state == 1) {
            customBottomSheetBehavior.setState(4);
        }
    }

    @Override
    public final void onItemLongPress(View view) {
    }
}
