package runnables;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

/**
 * Drives a sheet's settle one animation frame at a time and sets targetState once the drag helper
 * has stopped.
 */
public final class SettleRunnable implements Runnable {
    public final CustomBottomSheetBehavior behavior;
    public final View view;
    public final int targetState;

    public SettleRunnable(CustomBottomSheetBehavior behavior, View view, int targetState) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
    }

    @Override
    public final void run() {
        ViewDragHelper viewDragHelper = this.behavior.viewDragHelper;
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this.view, this);
        } else {
            this.behavior.setStateInternal(this.targetState);
        }
    }
}
