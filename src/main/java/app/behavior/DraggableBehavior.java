/*
 * Adds vertical drag tracking to the header behavior. onInterceptTouchEvent takes over a gesture
 * already marked as dragging once its active pointer has moved past the touch slop. onTouchEvent
 * follows the active pointer, hands over to another pointer when one lifts, and clears the drag
 * state on ending actions. Both methods share activePointerId, lastTouchY, isDragging and the
 * optional velocityTracker, with -1 meaning no active pointer.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

public abstract class DraggableBehavior extends HeaderBehavior {
    public int activePointerId;
    public boolean isDragging;
    public int lastTouchY;
    /**
     * A negative value marks the slop as not yet read; it is then loaded once from
     * ViewConfiguration on the next intercept.
     */
    public int touchSlop;

    public VelocityTracker velocityTracker;

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }

        // While dragging, a move of the active pointer beyond touchSlop is intercepted and becomes
        // the new reference: with lastTouchY 100 and slop 8, y 109 intercepts and y 107 does not.
        if (event.getActionMasked() == 2 && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = event.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }

        // Every action other than 0 is only fed to the velocity tracker, if one exists, and is not
        // intercepted.
        if (event.getActionMasked() != 0) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            return false;
        }
        this.activePointerId = -1;
        event.getX();
        event.getY();
        Objects.requireNonNull(view);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int pointerIndex = 1;
        handled: {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int findPointerIndex = event.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        this.lastTouchY = (int) event.getY(findPointerIndex);
                        Objects.requireNonNull(view);
                        throw null;
                    }
                    return false;
                }
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        break handled;
                    }
                    // A pointer went up: continue with the other one
                    if (event.getActionIndex() != 0) {
                        pointerIndex = 0;
                    }
                    // pointerIndex starts at 1 and drops to 0 unless the lifting pointer is at
                    // index 0, so with two fingers the remaining one takes over; adding 0.5f
                    // rounds its y, so 120.6 becomes 121.
                    this.activePointerId = event.getPointerId(pointerIndex);
                    this.lastTouchY = (int) (event.getY(pointerIndex) + 0.5f);
                    break handled;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // The units argument 1000 makes the tracker report pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);

                    this.velocityTracker.getYVelocity(this.activePointerId);
                    Objects.requireNonNull(view);
                    throw null;
                }
            }
            // Cleanup for action 1 without a tracker and for action 3: the drag ends, the pointer
            // is forgotten, and the tracker is recycled and set to null so it is not used after
            // recycling.
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }

        // Paths that break out early, such as other action codes or a pointer handover, record the
        // event and report whether a drag is in progress; after cleanup the tracker is null and
        // nothing is recorded.
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(event);
        }
        return this.isDragging;
    }

    public DraggableBehavior() {
    }

    public DraggableBehavior(int flags) {
        super(flags);
    }
}
