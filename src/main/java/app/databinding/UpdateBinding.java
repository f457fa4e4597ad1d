/*
 * Holds the views of an update prompt without binding any data. The button from slot 1 goes to the
 * base class, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.R;

public final class UpdateBinding extends ButtonBaseBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        // Slots 1 to 4 are found by id; slot 0, the root layout, comes from its binding tag.
        sparseIntArray.put(R.id.btnUpdate, 1);
        idToIndex.put(R.id.imageVersion, 2);
        idToIndex.put(R.id.tvTitle, 3);
        idToIndex.put(R.id.tvDescription, 4);
    }

    public UpdateBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, idToIndex));
    }

    private UpdateBinding(View rootView, Object[] bindings) {
        super(rootView, (AppCompatButton) bindings[1]);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first pass, which only resets the
            // flags to zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
