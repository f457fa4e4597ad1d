/*
 * Abstract base for back-gesture animators. It keeps the target view and, once at construction,
 * reads from the theme a decelerating interpolator and three durations that subclasses use to map
 * gesture progress and build exit animations.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.material.motion.MotionUtils;
import com.valsavel.mobileapp.R;

public abstract class BackAnimator {
    public BackEventCompat backEvent;
    public final TimeInterpolator interpolator;
    public final int mediumDuration;
    public final int shortDuration;
    public final int shortestDuration;
    public final View view;

    public BackAnimator(View view) {
        this.view = view;
        Context context = view.getContext();
        // When the theme lacks the attribute, the fallback cubic curve starts very steep and eases
        // into its end.
        this.interpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        // Fallback durations in milliseconds are 300, 150 and 100.
        this.mediumDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
        this.shortDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
        this.shortestDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }
}
