/*
 * Lays out a CoordinatorLayout child and keeps it shifted by a vertical offset through a
 * ViewOffsetHelper created on the first layout. Each layout pass records the child's newly
 * laid-out position as the helper's baseline before reapplying the offset, and a nonzero
 * pendingOffset is copied into the helper on the next layout and then cleared.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior extends CoordinatorLayout.Behavior {
    public int pendingOffset = 0;
    public ViewOffsetHelper viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;

        View helperView = viewOffsetHelper.view;
        // The baseline is taken after layoutChild, because layout puts the child back at its
        // unshifted position and applyOffsets measures its shift from these values.
        viewOffsetHelper.layoutTop = helperView.getTop();
        viewOffsetHelper.layoutLeft = helperView.getLeft();

        this.viewOffsetHelper.applyOffsets();

        int pendingOffset = this.pendingOffset;
        if (pendingOffset != 0) {

            ViewOffsetHelper currentHelper = this.viewOffsetHelper;

            if (currentHelper.offset != pendingOffset) {
                currentHelper.offset = pendingOffset;
                currentHelper.applyOffsets();
            }


            this.pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout the behavior has already laid out the child.
        return true;
    }





    /**
     * Overridable layout step; by default it defers to CoordinatorLayout's own child layout.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    public HeaderBehavior() {
    }

    public HeaderBehavior(int flags) {
        super();
    }
}
