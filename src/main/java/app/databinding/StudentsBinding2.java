/*
 * Binds the title text of a student list screen from the inherited title field; the recycler view
 * is only located, not bound. executeBindings snapshots and clears dirtyFlags under the lock and
 * sets the text when bit 1 or the first-pass bit 2 is marked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsavel.mobileapp.R;

public final class StudentsBinding2 extends StudentListBinding2 {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        // Slot 2 is found by id; slots 0 and 1, the root layout and the title, come from binding
        // tags.
        sparseIntArray.put(R.id.rvStudents, 2);
    }

    public StudentsBinding2(View rootView) {
        this(rootView, mapBindings(null, rootView, 3, null, idToIndex));
    }

    private StudentsBinding2(View rootView, Object[] bindings) {
        super(rootView,
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 alone makes the first pass write the title, which is null if it was never set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        title = this.title;

        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
