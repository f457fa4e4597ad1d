/*
 * Binds a day row: the mapped root ConstraintLayout and tvDay text view go to ContentRowBinding,
 * and the root view is tagged with this binding for later lookup. Nothing is observed, so
 * onFieldChange always returns false and executeBindings does nothing but reset the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import androidx.databinding.ViewDataBinding;

public final class DayItemBinding extends ContentRowBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDay, 1);
    }

    public DayItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, sViewsWithIds));
    }

    private DayItemBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings read from the container.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 1 makes hasPendingBindings report true until the rebind requested below runs
        // executeBindings and clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
