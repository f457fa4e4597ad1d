/*
 * Wraps a layout whose only view is a ViewPager2, with nothing bound to it.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valsavel.mobileapp.R;
import androidx.databinding.ViewDataBinding;

public final class ViewPagerBinding2 extends ViewPagerBinding {

    // runtime
    public long mDirtyFlags = -1L;

    public ViewPagerBinding2(View rootView) {
        // initialize components
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private ViewPagerBinding2(View rootView, Object[] bindings) {
        // initialize superclass
        super(rootView, (ViewPager2) bindings[0]);
        // initialize
        this.viewPager.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // invalidate
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first executeBindings pass, which only
            // clears the flags because no view depends on data.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observables exist, so every field change returns false and requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
