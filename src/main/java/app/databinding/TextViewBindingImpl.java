/*
 * Binding for that single text view with no bound expressions. The constructor maps the root as
 * slot 0, marks one dirty bit and requests a rebind. executeBindings only clears the mask, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.R;

public final class TextViewBindingImpl extends TextViewBinding {
    public long dirtyFlags = -1L;

    public TextViewBindingImpl(View root) {
        // With no id map and one slot, the only view mapped is the root itself, which is cast to
        // the text view.
        super(root, (AppCompatTextView) mapBindings(null, root, 1, null, null)[0]);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
        return false;
    }
}
