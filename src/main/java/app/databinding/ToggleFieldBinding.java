/*
 * Holds a button, a container layout, a title text and a divider view, plus switchValue and
 * labelText as plain fields. A concrete subclass must supply setSwitchChecked, and no observed
 * fields are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleFieldBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.view.View dividerView;

    public Boolean switchValue;
    public String labelText;

    public ToggleFieldBinding(View view, AppCompatButton actionButton, ConstraintLayout containerLayout,
            AppCompatTextView titleText, View dividerView) {
        super(null, view, 0);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    /**
     * Abstract, so the subclass decides how the checked value reaches the views. The Boolean
     * parameter type admits null.
     */
    public abstract void setSwitchChecked(Boolean switchChecked);
}
