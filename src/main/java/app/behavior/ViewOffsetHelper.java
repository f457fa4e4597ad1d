/*
 * Moves a view so it sits offset pixels below its recorded layout top and exactly at its recorded
 * layout left, using relative offset calls.
 */
package app.behavior;

import android.view.View;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {

        int leftOffset = 0 - (this.view.getLeft() - this.layoutLeft);

        View view = this.view;

        int offset = this.offset;
        int top = view.getTop();
        // Shifts by the difference from the current position: layoutTop 100, offset -30 and
        // current top 90 give -20, leaving top at 70.
        int topOffset = offset - (top - this.layoutTop);

        view.offsetTopAndBottom(topOffset);
        view.offsetLeftAndRight(leftOffset);
    }
}
