/*
 * Base binding for a layout that holds one CustomAvatarView and a DayStatus variable, which
 * DayStatusBinding reads to fill the avatar. It reserves no observable field slots.
 */
package app.databinding;

import android.view.View;

import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final CustomAvatarView avatarView;

    public DayStatus dayStatus;

    public AvatarItemBinding(View _root,
                             CustomAvatarView avatarView) {
        super(null, _root, 0);
        this.avatarView = avatarView;
    }
}
