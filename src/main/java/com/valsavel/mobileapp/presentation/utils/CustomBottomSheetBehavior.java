/*
 * Moves a bottom sheet inside a CoordinatorLayout between three resting states and two transient
 * ones. State 3 sits at expandedOffset, 4 at minOffset and 5 at maxOffset; 1 is set while a nested
 * scroll moves the sheet and 2 while it animates. onLayoutChild derives the offsets and caches the
 * sheet and its scrolling child. onNestedPreScroll moves the sheet and measures velocity, which
 * onStopNestedScroll uses to pick a rest and slide there via ViewDragHelper and SettleRunnable.
 * Every state change passes through setStateInternal, which notifies the callbacks.
 */
package com.valsavel.mobileapp.presentation.utils;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.Vector;

import kotlin.jvm.internal.Intrinsics;

import runnables.SettleRunnable;

import app.core.ItemClickListener;
import app.core.SavedState;
import app.core.SheetDragCallback;
import app.core.TimedValue;

public class CustomBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior {
    /**
     * Pointer claimed on the last ACTION_DOWN, or -1 for none. A touch outside the sheet is
     * ignored only while this stays -1.
     */
    public int activePointerId;
    /**
     * Listeners used by dispatchOnSlide and setStateInternal; null until the first
     * addBottomSheetCallback.
     */
    public Vector callbacks;
    public final SheetDragCallback dragCallback;
    /**
     * Top offset applied for state 3. It defaults to 0 and is also the point that
     * onNestedPreScroll snaps to and that onStopNestedScroll scales by 1.25.
     */
    public int expandedOffset;
    public boolean hideable;
    public boolean ignoreTouch;
    public int initialY;
    /**
     * Last resting state (3, 4 or 5), whereas state also takes the transient 1 and 2. Nested
     * scrolling reads it to decide direction and target.
     */
    public int lastStableState;
    public int maxOffset;
    public int minOffset;
    public boolean nestedScrolled;
    public WeakReference nestedScrollingChildRef;
    public int parentHeight;
    public int state = 3;
    public boolean touchingScrollingChild;
    /**
     * Holds, in timestamp, the time of the last nested pre-scroll and, in scale, the scroll speed
     * in pixels per second derived from it.
     */
    public final TimedValue velocityTracker;
    public ViewDragHelper viewDragHelper;
    public WeakReference viewRef;

    public CustomBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts expanded: state defaults to 3, and lastStableState is set to match.
        this.lastStableState = 3;
        this.velocityTracker = new TimedValue();
        this.dragCallback = new SheetDragCallback(this, 0);
    }

    /**
     * Depth-first search: returns the view itself if it is a NestedScrollingChild, or else the first match among
     * its descendants in child order. Returns null when there is none.
     */
    public static View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            View scrollingChild = findScrollingChild(childAt);
            if (scrollingChild != null) {
                return scrollingChild;
            }
        }
        return null;
    }

    /**
     * Decides whether the sheet takes over a touch stream from its children. A hidden sheet marks
     * the stream ignored. On ACTION_DOWN the pointer and velocity are reset and the pointer is
     * claimed: always in state 3, otherwise only when the touch lands in the scrolling child. The
     * stream is ignored when no pointer was claimed and the touch is outside the sheet; otherwise
     * the drag helper decides.
     */
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (!view.isShown()) {
            this.ignoreTouch = true;
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            this.activePointerId = -1;
        }
        if (actionMasked != 0) {
            // UP (1) or CANCEL (3) ends the gesture. An ignored gesture is cleared here and never
            // reaches the drag helper.
            if (actionMasked == 1 || actionMasked == 3) {
                this.touchingScrollingChild = false;
                this.activePointerId = -1;
                if (this.ignoreTouch) {
                    this.ignoreTouch = false;
                    return false;
                }
            }
        } else {
            TimedValue timedValue = this.velocityTracker;
            timedValue.timestamp = 0L;
            timedValue.scale = 0.0f;
            int x = (int) motionEvent.getX();
            this.initialY = (int) motionEvent.getY();
            if (this.state != 3) {
                // nestedScrollingChildRef is set in layout (onLayoutChild), so this path assumes the sheet has
                // been laid out.
                WeakReference weakReference = this.nestedScrollingChildRef;
                Intrinsics.checkNotNull(weakReference);
                View scrollingChild = (View) weakReference.get();
                if (scrollingChild != null && coordinatorLayout.isPointInChildBounds(scrollingChild, x, this.initialY)) {
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.touchingScrollingChild = true;
                }
            } else {
                this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                this.touchingScrollingChild = true;
            }
            this.ignoreTouch = this.activePointerId == -1 && !coordinatorLayout.isPointInChildBounds(view, x, this.initialY);
        }
        if (!this.ignoreTouch) {
            ViewDragHelper dragHelper = this.viewDragHelper;
            Intrinsics.checkNotNull(dragHelper);
            if (dragHelper.shouldInterceptTouchEvent(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * While the sheet is moving or settling (state 1 or 2), the parent's layout of the child is
     * skipped and no offset is applied, so the view stays where the move put it. Otherwise the
     * child is laid out and shifted to the offset of its resting state.
     */
    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        int currentState = this.state;
        if (currentState != 1 && currentState != 2) {
            if (coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                view.setFitsSystemWindows(true);
            }
            coordinatorLayout.onLayoutChild(view, layoutDirection);
        }
        int height = coordinatorLayout.getHeight();
        this.parentHeight = height;
        // Example: a parent of 1000 px and a sheet of 400 px give minOffset 600, so the sheet's
        // bottom meets the parent's, and maxOffset 1000. A sheet taller than its parent gives
        // minOffset 0.
        this.minOffset = Math.max(0, height - view.getHeight());
        int hiddenOffset = Math.max(this.parentHeight, this.minOffset);
        this.maxOffset = hiddenOffset;
        int layoutState = this.state;
        if (layoutState == 3) {
            view.offsetTopAndBottom(this.expandedOffset);
        } else if (layoutState == 4) {
            view.offsetTopAndBottom(this.minOffset);
        } else if (layoutState == 5) {
            view.offsetTopAndBottom(hiddenOffset);
        }
        // The helper is made once and reused. The references are refreshed on every layout and
        // held weakly, so the behavior does not keep the views alive.
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(coordinatorLayout, this.dragCallback);
        }
        this.viewRef = new WeakReference(view);
        this.nestedScrollingChildRef = new WeakReference(findScrollingChild(view));
        return true;
    }

    /**
     * Claims flings from the cached scrolling child, so that child does not fling itself, except
     * in state 4. Flings from other views pass through.
     */
    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View view, View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        WeakReference weakReference = this.nestedScrollingChildRef;
        return target == (weakReference != null ? (View) weakReference.get() : null) && this.state != 4;
    }

    /**
     * Moves the sheet before the scrolling child scrolls and reports the pixels taken in
     * consumed[1]. Events from any view but the cached scrolling child are ignored.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        WeakReference weakReference = this.nestedScrollingChildRef;
        if (target != (weakReference != null ? (View) weakReference.get() : null)) {
            return;
        }
        TimedValue timedValue = this.velocityTracker;
        timedValue.getClass();
        // Example: dy 30 over 10 ms gives 3000. The first event after ACTION_DOWN only stores the
        // time, because timestamp was reset to 0.
        long currentTimeMillis = System.currentTimeMillis();
        long lastTimestamp = timedValue.timestamp;
        if (lastTimestamp != 0) {
            timedValue.scale = (float) dy / (currentTimeMillis - lastTimestamp) * 1000;
        }
        timedValue.timestamp = currentTimeMillis;
        int top = view.getTop();
        int newTop = top - dy;
        int stableState = this.lastStableState;
        // If the sheet last rested in state 5 and would rise above expandedOffset, or rested in 4
        // and would drop below it, the else branch snaps it to expandedOffset and takes all of dy.
        // Example: state 5, expandedOffset 0, top 50 and dy 80 give newTop -30, so the sheet moves
        // by -50 to 0.
        if ((stableState != 5 || newTop >= this.expandedOffset) && (stableState != 4 || newTop <= this.expandedOffset)) {
            if (dy > 0) {
                int currentTop = view.getTop();
                int minTop = this.minOffset;
                // Clamp at minOffset: top 620, dy 50 and minOffset 600 give newTop 570, so only 20
                // is consumed and the sheet stops at 600 in state 4.
                if (newTop < minTop) {
                    consumed[1] = currentTop - minTop;
                    view.offsetTopAndBottom(-consumed[1]);
                    setStateInternal(4);
                } else {
                    consumed[1] = dy;
                    view.offsetTopAndBottom(-dy);
                    setStateInternal(1);
                }
            } else {
                int currentTop = view.getTop();
                // A downward scroll moves the sheet only once the child is at its top; until then
                // dy is left for the child.
                if (!target.canScrollVertically(-1)) {
                    int maxTop = this.maxOffset;
                    // Clamped at maxOffset with state 5. A sheet that is not hideable follows only
                    // while newTop is at most expandedOffset; beyond that nothing is consumed.
                    if (newTop > maxTop) {
                        consumed[1] = currentTop - maxTop;
                        view.offsetTopAndBottom(-consumed[1]);
                        setStateInternal(5);
                    } else if (this.hideable || (!this.hideable && this.expandedOffset - newTop >= 0)) {
                        consumed[1] = dy;
                        view.offsetTopAndBottom(-dy);
                        setStateInternal(1);
                    }
                }
            }
        } else {
            consumed[1] = dy;
            view.offsetTopAndBottom(this.expandedOffset - top);
        }
        // Sent even when nothing moved. nestedScrolled tells onStopNestedScroll that this gesture should settle.
        dispatchOnSlide(view.getTop());
        this.nestedScrolled = true;
    }

    @Override
    public final void onRestoreInstanceState(CoordinatorLayout coordinatorLayout, View view, Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        if (parcelable instanceof SavedState) {
            SavedState savedState = (SavedState) parcelable;
            savedState.getSuperState();
            int restoredState = savedState.selectedPosition;
            // A sheet saved mid-move (state 1 or 2) comes back in state 5, because no motion can
            // resume. lastStableState is set to match so that nested scrolling starts from it.
            if (restoredState == 1 || restoredState == 2) {
                restoredState = 5;
            }
            this.state = restoredState;
            this.lastStableState = restoredState;
        }
    }

    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, View view) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        // Only the state is kept; the offsets are recomputed by the next layout.
        SavedState savedState = new SavedState(View.BaseSavedState.EMPTY_STATE);
        savedState.selectedPosition = this.state;
        return savedState;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Cleared at the start of each nested scroll, so onStopNestedScroll settles only if onNestedPreScroll moved the sheet in
        // this one.
        this.nestedScrolled = false;
        // Accepts only scrolls on the vertical axis, since SCROLL_AXIS_VERTICAL is 2.
        return (axes & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View target, int type) {
        int targetTop;
        int settleTop;
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        // A sheet resting at minOffset becomes state 4 at once, whatever view scrolled and whether
        // it moved.
        if (view.getTop() == this.minOffset) {
            setStateInternal(4);
            this.lastStableState = 4;
            return;
        }
        WeakReference weakReference = this.nestedScrollingChildRef;
        View scrollingChild = weakReference != null ? (View) weakReference.get() : null;
        if (target != scrollingChild || !this.nestedScrolled) {
            return;
        }
        // The sign of the last pre-scroll velocity picks the rest position. It is reset only on
        // ACTION_DOWN in onInterceptTouchEvent.
        if (this.velocityTracker.scale > 0.0f) {
            int stableState = this.lastStableState;
            // Positive velocity: from state 5 the sheet goes to expandedOffset, and from any other
            // resting state to minOffset.
            if (stableState != 3 && stableState == 5) {
                settleTop = this.expandedOffset;
                this.lastStableState = 3;
            } else {
                settleTop = this.minOffset;
                this.lastStableState = 4;
            }
            targetTop = settleTop;
        } else if (this.velocityTracker.scale < 0.0f) {
            // Negative velocity: back to expandedOffset from state 4 or when the sheet cannot
            // hide, otherwise to maxOffset in state 5.
            if (this.lastStableState == 4 || !this.hideable) {
                settleTop = this.expandedOffset;
                this.lastStableState = 3;
            } else {
                settleTop = this.maxOffset;
                this.lastStableState = 5;
            }
            targetTop = settleTop;
        } else {
            int top = view.getTop();
            int expandedTop = this.expandedOffset;
            // No velocity, so position decides. Example: expandedOffset 200 gives a threshold of
            // 250, so a hideable sheet with top 300 hides; with expandedOffset 0, any positive top
            // hides it. A negative top goes to state 4.
            if (top > expandedTop * 1.25d && this.hideable) {
                this.lastStableState = 5;
                targetTop = this.maxOffset;
            } else if (top < 0) {
                this.lastStableState = 4;
                targetTop = this.minOffset;
            } else {
                this.lastStableState = 3;
                targetTop = expandedTop;
            }
        }
        int finalState = this.lastStableState;
        ViewDragHelper dragHelper = this.viewDragHelper;
        // smoothSlideViewTo returns false when there is nothing to animate, and the state is then
        // set at once, as it is when no helper exists. Otherwise state 2 is reported and
        // SettleRunnable is posted for the next frame with finalState.
        if (dragHelper == null || !dragHelper.smoothSlideViewTo(view, view.getLeft(), targetTop)) {
            setStateInternal(finalState);
        } else {
            setStateInternal(2);
            ViewCompat.postOnAnimation(view, new SettleRunnable(this, view, finalState));
        }
        this.nestedScrolled = false;
    }

    /**
     * Feeds every touch on a shown sheet to the drag helper, creating the helper if no layout has
     * yet. Reports the event handled unless the stream is ignored. An ACTION_DOWN in state 1 is
     * consumed without reaching the helper.
     */
    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (!view.isShown()) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (this.state == 1 && actionMasked == 0) {
            return true;
        }
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(coordinatorLayout, this.dragCallback);
        }
        ViewDragHelper dragHelper = this.viewDragHelper;
        Intrinsics.checkNotNull(dragHelper);
        dragHelper.processTouchEvent(motionEvent);
        if (actionMasked == 0) {
            this.activePointerId = -1;
        }
        if (actionMasked == 2 && !this.ignoreTouch) {
            float distance = Math.abs(this.initialY - motionEvent.getY());
            ViewDragHelper slopHelper = this.viewDragHelper;
            Intrinsics.checkNotNull(slopHelper);
            // Example: initialY 300 and y 340 give a distance of 40. Capture starts only when this
            // exceeds the drag helper's touch slop.
            if (distance > slopHelper.getTouchSlop()) {
                ViewDragHelper captureHelper = this.viewDragHelper;
                Intrinsics.checkNotNull(captureHelper);
                captureHelper.captureChildView(view, motionEvent.getPointerId(motionEvent.getActionIndex()));
            }
        }
        return !this.ignoreTouch;
    }

    /**
     * The list is created on first use; a listener added twice is notified twice.
     */
    public final void addBottomSheetCallback(ItemClickListener itemClickListener) {
        if (this.callbacks == null) {
            this.callbacks = new Vector();
        }
        Vector vector = this.callbacks;
        if (vector != null) {
            vector.add(itemClickListener);
        }
    }

    /**
     * Calls onSlide with the sheet view on every callback. Nothing happens when the sheet view is
     * gone or no callback was added.
     */
    public final void dispatchOnSlide(int top) {
        WeakReference weakReference = this.viewRef;
        View view = weakReference != null ? (View) weakReference.get() : null;
        if (view != null) {
            Vector vector = this.callbacks;
            if (vector == null) {
                return;
            }
            if (top > this.maxOffset) {
                Intrinsics.checkNotNull(vector);
                for (ItemClickListener itemClickListener : (Vector<ItemClickListener>) vector) {
                    itemClickListener.onSlide(view);
                }
                return;
            }
            Intrinsics.checkNotNull(vector);
            for (ItemClickListener itemClickListener : (Vector<ItemClickListener>) vector) {
                itemClickListener.onSlide(view);
            }
        }
    }

    /**
     * Requests an animated move to a resting state. Example: setState(4) after layout records 4 in
     * both state fields, reports 2 to the callbacks, then posts SettleRunnable with 4 or, when the
     * helper cannot animate, reports 4 at once. With no cached view, a valid state is only
     * recorded and the next onLayoutChild applies its offset. An invalid state throws
     * IllegalArgumentException only when a view is cached.
     */
    public final void setState(int newState) {
        if (newState == this.state) {
            return;
        }
        if (newState == 5 || newState == 4 || newState == 3) {
            this.state = newState;
            this.lastStableState = newState;
        }
        WeakReference weakReference = this.viewRef;
        View view = null;
        if (weakReference != null && weakReference != null) {
            view = (View) weakReference.get();
        }
        View sheetView = view;
        if (sheetView == null) {
            return;
        }
        int targetTop;
        if (newState == 5) {
            targetTop = this.maxOffset;
        } else if (newState == 3) {
            targetTop = this.expandedOffset;
        } else {
            if (newState != 4) {
                throw new IllegalArgumentException("Illegal state argument: " + newState);
            }
            targetTop = this.minOffset;
        }
        setStateInternal(2);
        ViewDragHelper dragHelper = this.viewDragHelper;
        if (dragHelper != null && dragHelper.smoothSlideViewTo(sheetView, sheetView.getLeft(), targetTop)) {
            ViewCompat.postOnAnimation(sheetView, new SettleRunnable(this, sheetView, newState));
        } else {
            setStateInternal(newState);
        }
    }

    /**
     * Repeats of the current state are dropped. The new state is stored even when the sheet view
     * is gone, but the callbacks are then not told.
     */
    public final void setStateInternal(int newState) {
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        WeakReference weakReference = this.viewRef;
        View view = null;
        if (weakReference != null) {
            view = (View) weakReference.get();
        }
        if (view != null) {
            Vector vector = this.callbacks;
            if (vector != null) {
                Intrinsics.checkNotNull(vector);
                for (ItemClickListener itemClickListener : (Vector<ItemClickListener>) vector) {
                    itemClickListener.onStateChanged(view, newState);
                }
            }
        }
    }
}
