/*
 * Binds a layout whose one mapped view is a frame container held by the superclass; there are no
 * bound expressions, so a bind pass only clears the dirty flag set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.valsavel.mobileapp.R;

import androidx.databinding.ViewDataBinding;

public final class ContentBinding extends FrameBaseBinding {

    public long dirtyFlags = -1L;


    public ContentBinding(View view) {
        // mapBindings scans the layout into a one-slot array, and slot 0, the root, is cast to
        // FrameLayout and passed up as the container.
        super(view, (FrameLayout) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);

        this.frameContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object data, int fieldId) {
        return false;
    }
}
