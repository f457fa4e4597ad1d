/*
 * Animates an edge-anchored container during a back gesture. applyProgress resolves the
 * container's gravity against the layout direction. It then shrinks the view horizontally when the
 * swipe starts at the edge away from its anchor and grows it otherwise, and it always shrinks the
 * view vertically. The view pivots on its anchored edge. Each direct child gets pivots and scales
 * that offset the parent's distortion.
 */
package app.backgesture;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.math.MathUtils;
import com.valsavel.mobileapp.R;

public final class SideContainerBackAnimator extends BackAnimator {
    public final float maxScaleXGrowDistance;
    public final float maxScaleXShrinkDistance;
    public final float maxScaleYDistance;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public void applyProgress(float progress, int gravity, boolean isLeftEdge) {
        float pivotX;
        float scaleXDistance;
        float childPivotX;
        float childScaleX;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masks to the horizontal absolute bits, where 3 is Gravity.LEFT. Any other result,
        // including RIGHT or no horizontal gravity, is treated as right-anchored.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & 3;
        int shrink = 0;
        boolean leftGravity = absoluteGravity == 3;
        // Shrinks when the gesture comes from the edge opposite the anchor, and grows when it
        // comes from the anchored side.
        if (isLeftEdge != leftGravity) {
            shrink = 1;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Nothing happens until the view has a non-zero laid-out size, which keeps the divisions
        // below finite.
        if (width > 0.0f && height > 0.0f) {
            float widthF = width;
            float heightF = height;
            // Pixel limits become fractions of the current size. For example, a 24px shrink on a
            // 300px-wide view gives 0.08, so full progress scales X to 0.92.
            float shrinkFraction = this.maxScaleXShrinkDistance / widthF;
            float growFraction = this.maxScaleXGrowDistance / widthF;
            float yFraction = this.maxScaleYDistance / heightF;
            if (leftGravity) {
                pivotX = 0.0f;
            } else {
                pivotX = widthF;
            }
            view.setPivotX(pivotX);
            if (shrink != 0) {
                scaleXDistance = -shrinkFraction;
            } else {
                scaleXDistance = growFraction;
            }
            float lerpX = MathUtils.lerp(0.0f, scaleXDistance, interpolation);
            float scaleX = lerpX + 1.0f;
            view.setScaleX(scaleX);
            float scaleY = 1.0f - MathUtils.lerp(0.0f, yFraction, interpolation);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int i = 0;
                while (i < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(i);
                    if (leftGravity) {
                        // For left gravity, the pivot is the child's width plus the gap to the
                        // right, which equals width - childLeft. That is the parent's right edge
                        // in child coordinates. Otherwise -left marks the parent's left edge.
                        int rightGap = width - childAt.getRight();
                        childPivotX = childAt.getWidth() + rightGap;
                    } else {
                        childPivotX = -childAt.getLeft();
                    }
                    childAt.setPivotX(childPivotX);
                    childAt.setPivotY(-childAt.getTop());
                    if (shrink == 0) {
                        // When the parent grows, the child's 1 - lerpX roughly cancels it (1.08 ×
                        // 0.92 ≈ 0.99). When it shrinks, the child keeps 1 and shrinks with the
                        // parent.
                        childScaleX = 1.0f - lerpX;
                    } else {
                        childScaleX = 1.0f;
                    }
                    // Makes the child's effective Y scale equal its effective X scale. For
                    // example, with a 0.92 shrink and scaleY 0.96, the child gets 0.958, and 0.96
                    // × 0.958 ≈ 0.92.
                    float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                    i++;
                }
            }
        }
    }
}
