/*
 * Abstract binding base that holds a single button; the super call passes no binding component and
 * zero observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public ButtonBaseBinding( View view, AppCompatButton button) {
        super(null, view, 0);
        this.button = button;
    }
}
