/*
 * Binds one avatar view: the text property gives its initials, and the enabled flag picks its
 * background drawable and color. setText marks a dirty bit under the lock and requests a rebind;
 * executeBindings snapshots and clears the bits, then updates only the parts whose inputs are
 * marked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;


import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;
import androidx.appcompat.content.res.AppCompatResources;

public final class AvatarBinding extends TextBaseBinding {
    /**
     * Bit 1 goes with enabled, bit 2 with text and bit 4 with the first full pass, so mask 5
     * selects the style update and mask 6 the initials update.
     */
    public long dirtyFlags;
    public final CustomAvatarView avatarView;

    public AvatarBinding(View rootView) {
        super(0, rootView, null);
        this.dirtyFlags = -1L;

        Object[] bindings = mapBindings(null, rootView, 1, null, null);
        this.avatarView = (CustomAvatarView) bindings[0];
        this.avatarView.setTag(null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding on the root view
        // returns this object.
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only bit 4 is set, so the first pass applies both the initials and the style from
            // whatever the fields hold at that time.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        Boolean enabled;
        String text;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        enabled = this.enabled;
        text = this.text;

        int backgroundColor = 0;
        Drawable background = null;

        if ((dirty & 5L) != 0L) {
            // safeUnbox turns a null enabled into false. Null or false gives the header color with
            // bg_avatar; true gives avatar_background_color with bg_day_unselected_new.
            boolean unboxed = safeUnbox(enabled);
            if ((dirty & 5L) != 0L) {
                dirty |= unboxed ? 80L : 40L;
            }

            int colorRes = unboxed ? R.color.avatar_background_color : R.color.background_custom_header;
            backgroundColor = getColorFromResource(this.avatarView, colorRes);

            if (unboxed) {
                background = AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.bg_day_unselected_new);
            } else {
                background = AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.bg_avatar);
            }
        }

        if ((dirty & 6L) != 0L) {
            CustomAvatarView.setInitials(this.avatarView, text);
        }

        if ((dirty & 5L) != 0L) {
            CustomAvatarView.setAvatarStyle(this.avatarView, background, backgroundColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int bindingIndex) {
        return false;
    }
}
