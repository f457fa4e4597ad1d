package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.ViewDataBinding;

/**
 * Base with a single button view; it passes 0 and null to ViewDataBinding.
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public ButtonBaseBinding( View view, AppCompatButton button) {
        super( 0, view, null);
        this.button = button;
    }
}
