/*
 * When kind is 0, adapts ViewDragHelper callbacks to a CustomBottomSheetBehavior. The sheet is
 * held to vertical movement between minOffset and maxOffset. The start of a drag and each new top
 * are reported back to the behavior. On release, a target top and state are chosen, and the sheet
 * settles there through ViewDragHelper and a SettleRunnable. The behavior's offsets, state,
 * hideable, viewRef, nestedScrollingChildRef and viewDragHelper are the shared state read and
 * written here.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import runnables.SettleRunnable;

// Drag callback for the custom bottom sheet (kind 0); any other kind keeps ViewDragHelper.Callback's
// defaults.
public final class SheetDragCallback extends ViewDragHelper.Callback {
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;

    /**
     * Every method branches on kind. For kind 0, behavior must be a CustomBottomSheetBehavior, or
     * the first use throws ClassCastException.
     */
    public SheetDragCallback(CoordinatorLayout.Behavior behavior, int kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    /**
     * Kind 0 returns the child's current left, so the bottom sheet never moves sideways.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "child");
                return view.getLeft();
            default:
                return super.clampViewPositionHorizontal(view, left, dx);
        }
    }

    /**
     * Kind 0 limits top to minOffset..maxOffset. For example, with min 100 and max 800, top 50
     * gives 100 and top 900 gives 800. Other kinds keep the current top.
     */
    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) this.behavior;
                int min = sheet.minOffset;
                int max = sheet.maxOffset;
                if (top < min) {
                    top = min;
                } else if (top > max) {
                    top = max;
                }
                return top;
            default:
                return view.getTop();
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A zero range tells ViewDragHelper the sheet cannot be dragged sideways.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) this.behavior;
                sheet.getClass();
                // The range is maxOffset minus minOffset, so 100 and 800 give 700. Other kinds
                // return 0 rather than the superclass value.
                return sheet.maxOffset - sheet.minOffset;
            default:
                return 0;
        }
    }

    /**
     * Only state 1 is acted on.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        int currentKind = this.kind;
        CoordinatorLayout.Behavior current = this.behavior;
        switch (currentKind) {
            case 0:
                // ViewDragHelper reports 1 as STATE_DRAGGING, and it becomes the sheet's state 1.
                // The state after release is set in onViewReleased instead.
                if (state == 1) {
                    ((CustomBottomSheetBehavior) current).setStateInternal(1);
                }
                break;
            default:
                super.onViewDragStateChanged(state);
                break;
        }
    }

    /**
     * Kind 0 forwards only the new top.
     */
    @Override
    public final void onViewPositionChanged(View changedView, int newLeft, int newTop, int dx, int dy) {
        int currentKind = this.kind;
        CoordinatorLayout.Behavior current = this.behavior;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(changedView, "changedView");
                ((CustomBottomSheetBehavior) current).dispatchOnSlide(newTop);
                return;
            default:
                super.onViewPositionChanged(changedView, newLeft, newTop, dx, dy);
                return;
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Kind 0 falls back to 3 when a non-hideable sheet would go to 5.
        int currentKind = this.kind;
        int settleState = 3;
        CoordinatorLayout.Behavior current = this.behavior;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(releasedChild, "releasedChild");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) current;
                // expandedOffset is reset to 0 on every release, so the non-hideable fallback
                // below always targets top 0.
                if (sheet.expandedOffset != 0) {
                    sheet.expandedOffset = 0;
                }
                int i3 = 4;
                int top;
                // Upward velocity (negative yvel) targets minOffset with state 4. At zero velocity
                // the nearer end wins, and a tie goes to maxOffset. Any downward velocity targets
                // maxOffset with state 5. With min 100 and max 800 at rest, top 300 is 200 from
                // min and 500 from max, so it settles at 100. Top 450 ties at 350 and goes to 800.
                if (!(yvel < 0.0f)) {
                    int t;
                    if (yvel == 0.0f && Math.abs((t = releasedChild.getTop()) - sheet.minOffset) < Math.abs(t - sheet.maxOffset)) {
                        top = sheet.minOffset;
                    } else {
                        top = sheet.maxOffset;
                        i3 = 5;
                    }
                } else {
                    top = sheet.minOffset;
                }
                if (!sheet.hideable && i3 == 5) {
                    top = sheet.expandedOffset;
                } else {
                    settleState = i3;
                }
                ViewDragHelper helper = sheet.viewDragHelper;
                // When settleCapturedViewAt returns true for this left and target top, the state
                // becomes 2 and a SettleRunnable carrying the final state is posted on the next
                // animation frame. Otherwise the final state is set at once.
                if (helper != null && helper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                    sheet.setStateInternal(2);
                    SettleRunnable settle = new SettleRunnable(sheet, releasedChild, settleState);
                    ViewCompat.postOnAnimation(releasedChild, settle);
                    return;
                }
                // This is also reached when viewDragHelper is null: the state is set at once and
                // nothing is animated here.
                sheet.setStateInternal(settleState);
                return;
            default:
                super.onViewReleased(releasedChild, xvel, yvel);
                return;
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentKind = this.kind;
        boolean yes = true;
        boolean result = false;
        CoordinatorLayout.Behavior current = this.behavior;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) current;
                int currentState = sheet.state;
                // Nothing is captured while the sheet is already in state 1 or while
                // touchingScrollingChild is set.
                if (currentState != 1 && !sheet.touchingScrollingChild) {
                    // In state 4, if this touch is the active pointer and the nested scrolling
                    // child can still scroll up (canScrollVertically(-1)), the gesture is left to
                    // that child.
                    if (currentState == 4 && sheet.activePointerId == pointerId) {
                        Reference nestedScrollingChildRef = sheet.nestedScrollingChildRef;
                        View scrollingChild;
                        if (nestedScrollingChildRef != null) {
                            scrollingChild = (View) nestedScrollingChildRef.get();
                        } else {
                            scrollingChild = null;
                        }
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return result;
                        }
                    }
                    Reference viewRef = sheet.viewRef;
                    // Otherwise only the exact view held by viewRef is captured, and a null or
                    // cleared reference refuses every view. Other kinds never capture.
                    result = viewRef == null || (View) viewRef.get() != view ? false : yes;
                }
                return result;
            default:
                return result;
        }
    }
}
