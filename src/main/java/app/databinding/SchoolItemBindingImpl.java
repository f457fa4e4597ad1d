/*
 * Binds a School's name to the label and visibleFlag to the image's visibility. Bit 0x1 marks
 * visibleFlag and 0x2 is the school bit. Bit 0x4 is set by the constructor and belongs to both
 * masks, so the first pass writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;

public final class SchoolItemBindingImpl extends SchoolItemBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // containerHeader and rvStudents are found by id into slots 3 and 4, out of five slots in
        // all.
        viewIdIndex.put(R.id.containerHeader, 3);
        viewIdIndex.put(R.id.rvStudents, 4);
    }

    public SchoolItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdIndex));
    }

    // The views are mapped once and passed on to the base constructor.
    private SchoolItemBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (AppCompatTextView) bindings[2]);
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean visible = this.visibleFlag;
        School s = school;
        int visibility = 0;
        String name = null;
        long logFlags = flags & 0x0005L;
        if (logFlags != 0L) {
            // null unboxes to false, so the image is GONE (8) unless visibleFlag is true.
            boolean show = safeUnbox(visible);
            if (logFlags != 0L) {
                flags |= show ? 16 : 8;
            }
            visibility = show ? 0 : 8;
        }

        logFlags = flags & 0x0006L;
        // With no school, the label text is set to null.
        if (logFlags != 0L && s != null) {
            name = s.getName();
        }

        // Example: setVisibleFlag(true) leaves flags 0x1, so only the image visibility is written
        // and the label keeps its text.
        if ((flags & 0x0005L) != 0L) {
            imageView.setVisibility(visibility);
        }

        if ((flags & 0x0006L) != 0L) {
            TextViewBindingAdapter.setText(labelView, name);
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

    @Override
    public final void setVisibleFlag(Boolean visible) {
        this.visibleFlag = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
