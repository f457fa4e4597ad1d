/*
 * Binds the scanner layout: a camera PreviewView and a blue toolbar are passed to
 * PreviewToolbarBinding, and the toolbar's listener is taken from the view model. Dirty bit 2
 * marks the first pass, and executeBindings reapplies the listener whenever bit 1 or 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.preview.PreviewViewModel;
import androidx.databinding.ViewDataBinding;

public final class ScannerBinding extends PreviewToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the preview has an id entry, at slot 2; the toolbar at slot 1 and the root at slot
        // 0 are found by mapBindings without one, giving 3 slots.
        sparseIntArray.put(R.id.scannerPreview, 2);
    }

    public ScannerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, sViewsWithIds));
    }

    private ScannerBinding(View root, Object[] bindings) {
        super(root, (PreviewView) bindings[2], (CustomToolbarBlueView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbarView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 2 here forces the listener to be applied in the first executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        PreviewViewModel previewViewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreviewViewModel previewViewModel2 = this.viewModel;
        // Mask 3 covers bit 1 and the initial bit 2; a null view model passes a null listener to
        // the toolbar.
        if ((dirtyFlags & 3) != 0 && previewViewModel2 != null) {
            previewViewModel = previewViewModel2.toolbarListener;
        } else {
            previewViewModel = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.toolbarView.setCustomToolbarBlueViewListener(previewViewModel);
        }
    }

    /** Public so the scanner screen can rebind after it sets the view model. */
    @Override
    public final void requestRebind() {
        super.requestRebind();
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
