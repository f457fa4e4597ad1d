/*
 * Binds a screen that has an image, an action button and a list to a list view model. Both
 * clickable views get their listeners once, on the first pass, and a click on either calls
 * viewModel.navigator.navigateBack(). The listeners are built in the constructor with this binding
 * as their handler and source ids 1 and 2, which onClick switches on. Only bit 0x2, the first full
 * pass, is used, so later rebinds change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;

import androidx.databinding.ViewDataBinding;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.valsavel.dismissal.ListViewModel;

public final class RetryBinding extends RecyclerListBinding implements ClickHandler  {

    /**
     * tvTitle and the error list have no expressions and are found by id; slot 4 is still passed
     * on as the base class's RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvStudentError, 4);
    }
    public final DateNavigationClickListener mCallback2;
    public final DateNavigationClickListener mCallback1;

    public RetryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private RetryBinding(View root, Object[] bindings) {
        super(root,
            (AppCompatButton) bindings[2],
            (AppCompatImageView) bindings[1],
            (RecyclerView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once per binding, so the same listener objects are the ones attached on the
        // first pass.
        this.mCallback2 = new DateNavigationClickListener(2, 0, this);
        this.mCallback1 = new DateNavigationClickListener(1, 0, this);
            synchronized(this) {
                // Replaces the all-ones field initializer, which ran first, with the single bit
                // that attaches the listeners.
                this.mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(this.mCallback2);
            this.imageView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids 1 (image) and 2 (button) act alike; a click before a view model is set is ignored,
        // and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.navigator.navigateBack()
                // viewModel
                ListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigator.navigateBack();
                }
                break;
            }
            case 2: {
                // viewModel.navigator.navigateBack()
                // viewModel
                ListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigator.navigateBack();
                }
                break;
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
