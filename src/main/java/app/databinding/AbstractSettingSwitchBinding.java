/*
 * Holds the icon, switch and title of a settings row that has a switch. It declares no bound
 * variable, so it only gives typed access to the three views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingSwitchBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final SwitchCompat switchView;
    public final AppCompatTextView titleView;

    public AbstractSettingSwitchBinding(View view, AppCompatImageView appCompatImageView, SwitchCompat switchCompat, AppCompatTextView appCompatTextView) {
        // Zero observed local fields, since there is no variable to observe.
        super(null, view, 0);
        this.iconView = appCompatImageView;
        this.switchView = switchCompat;
        this.titleView = appCompatTextView;
    }
}
