/*
 * Applies text, enabled state and hint to one edit text. The setters store the value, set a dirty
 * bit and request a rebind, and executeBindings writes only the attributes whose bits are set. Bit
 * 0x1 is text, 0x2 is enabled, 0x4 is hint, and 0x8 is part of every mask.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valsavel.mobileapp.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class InputFieldBindingImpl extends InputFieldBinding {
    /**
     * Starts at zero and the constructor sets nothing, so no attribute is written until a setter
     * marks a bit.
     */
    public long dirtyFlags;

    public InputFieldBindingImpl(View root, AppCompatEditText edit) {
        super(root, edit);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;
        Boolean enabled = this.enabledFlag;
        String hint = this.hint;
        boolean textEnabled = false;
        int textColor = 0;
        Drawable background = null;

        long logFlags = flags & 0x000AL;
        if (logFlags != 0L) {
            // A null enabledFlag unboxes to false, so the field then renders as disabled.
            boolean isEnabled = safeUnbox(enabled);
            if (logFlags != 0L) {
                flags |= isEnabled ? 160L : 80L;
            }
            textEnabled = isEnabled;
            // Example: enabled true gives background_custom_header as the text color and
            // bg_view_custom_input as the background; false gives text_input_disabled_color and
            // bg_view_custom_input_disabled.
            textColor = isEnabled
                    ? getColorFromResource(editText, R.color.background_custom_header)
                    : getColorFromResource(editText, R.color.text_input_disabled_color);
            background = AppCompatResources.getDrawable(editText.getContext(),
                    isEnabled ? R.drawable.bg_view_custom_input : R.drawable.bg_view_custom_input_disabled);
        }

        // The hint is written only when bit 0x4 or 0x8 is in the snapshot.
        if ((flags & 0x000CL) != 0L) {
            editText.setHint(hint);
        }

        if ((flags & 0x0009L) != 0L) {
            TextViewBindingAdapter.setText(editText, text);
        }

        if ((flags & 0x000AL) != 0L) {
            editText.setEnabled(textEnabled);
            editText.setTextColor(textColor);
            editText.setBackground(background);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int flag) {
        // No observables are registered, so there is nothing here to react to.
        return false;
    }

    @Override
    public final void setEnabledFlag(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property listeners are notified before the rebind is scheduled.
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        this.requestRebind();
    }
}
