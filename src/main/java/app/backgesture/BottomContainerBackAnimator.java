/*
 * Shrinks a bottom-anchored container as a back gesture progresses, and builds the animator that
 * restores it. applyProgress scales the view toward its bottom edge by at most fixed dimension
 * distances. It counter-scales each direct child vertically so the content keeps its proportions.
 * createExitAnimator animates the same scale properties back to 1.
 */
package app.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.math.MathUtils;

import com.valsavel.mobileapp.R;

public final class BottomContainerBackAnimator extends BackAnimator {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public AnimatorSet createExitAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // The children's Y scale is also reset, because applyProgress changed it.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    public void applyProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Skipped before layout, when the width or height is 0; this also avoids dividing by zero.
        if (width > 0.0f && height > 0.0f) {
            // Turns the maximum pixel shrink into a scale fraction. For example, a 16px distance
            // on a 400px-wide view gives 0.04 at full progress, so scaleX becomes 0.96.
            float lerp = MathUtils.lerp(0.0f, this.maxScaleXDistance / width, interpolation);
            float lerp2 = MathUtils.lerp(0.0f, this.maxScaleYDistance / height, interpolation);
            float f = 1.0f - lerp;
            float f2 = 1.0f - lerp2;
            view.setScaleX(f);
            // A pivot at the bottom edge keeps the container anchored there while it shrinks.
            view.setPivotY(height);
            view.setScaleY(f2);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    // A pivot of -top sits on the parent's top edge, expressed in the child's
                    // coordinates.
                    childAt.setPivotY(-childAt.getTop());
                    // Scaling by scaleX/scaleY makes the child's effective Y scale match X. For
                    // example, 0.96/0.98 ≈ 0.98, and 0.98 × 0.98 ≈ 0.96.
                    childAt.setScaleY(f2 != 0.0f ? f / f2 : 1.0f);
                }
            }
        }
    }
}
