package app.databinding;

import android.view.View;

import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import runtime.ViewDataBinding;

/**
 * Base for DayStatusBinding. It has zero registration slots because dayStatus is a plain field,
 * not an observable.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {

    public final CustomAvatarView avatarView;

    public DayStatus dayStatus;

    public AvatarItemBinding(View _root,
                             CustomAvatarView avatarView) {
        super(0, _root, null);
        this.avatarView = avatarView;
    }
}
