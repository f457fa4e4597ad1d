/*
 * Forwards each ValueAnimator frame to one of two targets chosen by kind. Kind 0 treats target as
 * an app bar behavior and firstView as its CoordinatorLayout, checks secondView through
 * ErrorHandler, and passes the current Integer animated value to the behavior's w method. Any
 * other kind drives a ViewTransition, applying the animated fraction between firstView and
 * secondView.
 */
package app.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.errors.ErrorHandler;
import app.transitions.ViewTransition;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final View firstView;
    public final View secondView;

    /**
     * Arguments arrive as kind, firstView, secondView, target, which differs from the field order;
     * swapping the two views changes which one each branch casts or transitions.
     */
    public AnimationUpdateListener(int kind, View firstView, View secondView, Object target) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View secondView = this.secondView;
        View firstView = this.firstView;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppBarLayout$BaseBehavior behavior = (AppBarLayout$BaseBehavior) target;

                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) firstView;
                ErrorHandler.checkAnimatedView(secondView);

                Integer num = (Integer) valueAnimator.getAnimatedValue();

                behavior.w(coordinatorLayout, null, num);
                throw null;
            default:
                ViewTransition transition = (ViewTransition) target;
                float animatedFraction = valueAnimator.getAnimatedFraction();
                int mode = ViewTransition.MODE;
                transition.applyFraction(firstView, secondView, animatedFraction);
                return;
        }
    }
}
