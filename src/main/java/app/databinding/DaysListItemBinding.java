/*
 * Binds a days list item: the header title shows mStudentName, and the days and drivers lists get
 * their visibility on each matching pass. Bit 4 is the first full bind; mask 5 covers the list
 * visibility and mask 6 the title, so bit 1 or bit 2 alone refreshes only one of the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class DaysListItemBinding extends DaysListBinding {

    /**
     * Only the header container is untagged, and it takes slot 4, so mapBindings is sized at 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // runtime
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.containerHeader, 4);
    }

    public DaysListItemBinding(View rootView) {
        // initialize components
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, sViewsWithIds));
    }

    private DaysListItemBinding(View rootView, Object[] bindings) {
        // initialize superclass
        super(rootView, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        // initialize
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.daysList.setTag(null);
        this.driversList.setTag(null);
        this.headerTitle.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // invalidate
        synchronized (this) {
            // Bit 4 lies in both masks, so the first pass sets the title and both visibilities.
            mDirtyFlags = 4L;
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
        // No observables are registered, so field changes are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int managerListEmpty0 = 0;
        int managerListEmpty = 0;
        // Reading the field once into a local keeps the pass on one value even if the field is
        // replaced meanwhile.
        String studentName = this.mStudentName;
        if ((dirtyFlags & 5L) != 0) {
            // the bound visibility value is always null, so it unboxes to false
            boolean managerListEmptyGet = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= managerListEmptyGet ? 16L : 8L;
            }
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= managerListEmptyGet ? 64L : 32L;
            }
            // Because the value is always false, daysList becomes GONE and driversList VISIBLE.
            managerListEmpty0 = managerListEmptyGet ? View.VISIBLE : View.GONE;
            managerListEmpty = managerListEmptyGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 5L) != 0) {
            this.daysList.setVisibility(managerListEmpty0);
            this.driversList.setVisibility(managerListEmpty);
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null mStudentName is passed to the title unchanged.
            TextViewBindingAdapter.setText(this.headerTitle, studentName);
        }
    }
}
