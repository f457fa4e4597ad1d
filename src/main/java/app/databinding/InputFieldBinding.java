/*
 * Abstract base binding for a single edit text with no observable slots. hint, enabledFlag and
 * text hold the bound values, and subclasses supply the setters for enabledFlag and text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final AppCompatEditText editText;

    public String hint;
    public Boolean enabledFlag;
    public String text;

    public abstract void setEnabledFlag(Boolean enabled);
    public abstract void setText(String text);

    public InputFieldBinding(View root, AppCompatEditText edit) {
        super(null, root, 0);
        this.editText = edit;
    }
}
