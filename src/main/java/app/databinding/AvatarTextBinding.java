/*
 * Abstract binding for a row with a label, a CustomAvatarView, a divider and a container. It
 * exposes a selection flag and the current text, and leaves setText to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarTextBinding extends ViewDataBinding {

    public Boolean isSelected;

    public final AppCompatTextView labelText;

    public final ConstraintLayout container;

    public final CustomAvatarView avatarView;

    public String currentText;

    public final View dividerView;

    public AvatarTextBinding(View _root,
                             ConstraintLayout container,
                             CustomAvatarView avatarView,
                             AppCompatTextView labelText,
                             View dividerView) {
        // The zero tells the base class to reserve no local field slots, so this base tracks no
        // observables of its own.
        super(null, _root, 0);
        this.container = container;
        this.avatarView = avatarView;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    public abstract void setText(String newText);
}
