/*
 * Binds a swipeable day row. enabled hides the badge, checked shows or removes the check panel,
 * visible picks the row background color, and label fills the text. Setters mark a dirty bit under
 * the lock and request a rebind; executeBindings snapshots and clears the bits, computes values
 * for the marked inputs, then applies them to the views.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.valsavel.mobileapp.R;

public final class DayRowBinding extends SwipeItemBinding {
    public static final SparseIntArray idToIndex;
    /**
     * Bit 1 is enabled, 2 checked, 4 label, 8 visible and 16 the first full pass. Each mask in
     * executeBindings is one input bit plus 16.
     */
    public long dirtyFlags;
    public final ConstraintLayout dayRow;

    static {
        // Slots 5 to 8 are filled by finding these ids in the row; the lower slots come from the
        // layout's binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.ivEdit, 5);
        idToIndex.put(R.id.ivDelete, 6);
        idToIndex.put(R.id.guideV, 7);
        idToIndex.put(R.id.rvDays, 8);
    }

    public DayRowBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 9, null, idToIndex));
    }

    /**
     * The super call takes the slots in its own parameter order. Slot 3 becomes checkedPanel, 6
     * deleteIcon, 5 editIcon, 2 badgeView, 0 swipeLayout and 4 labelText; slot 1 is kept here as
     * dayRow.
     */
    private DayRowBinding(View rootView, Object[] bindings) {
        super(rootView,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[8],
                (View) bindings[2],
                (SwipeLayout) bindings[0],
                (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;

        this.checkedPanel.setTag(null);
        this.dayRow = (ConstraintLayout) bindings[1];
        this.dayRow.setTag(null);
        this.badgeView.setTag(null);
        this.swipeLayout.setTag(null);
        this.labelText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only bit 16 is set, so the first pass applies every view property at once from the
            // current field values.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        Boolean enabled;
        Boolean checked;
        String label;
        Boolean visible;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        enabled = this.enabled;
        checked = this.checked;
        label = this.label;
        visible = this.visible;

        int badgeVisibility = 0;
        int checkedPanelVisibility = 0;
        int backgroundColor = 0;

        if ((dirty & 17L) != 0L) {
            boolean unboxed = safeUnbox(enabled);
            if ((dirty & 17L) != 0L) {
                dirty |= unboxed ? 256L : 128L;
            }
            // Visibility 4 is INVISIBLE and 0 is VISIBLE. An enabled row hides the badge but keeps
            // its space, while false or null shows the badge.
            badgeVisibility = unboxed ? 4 : 0;
        }

        if ((dirty & 18L) != 0L) {
            boolean unboxed = safeUnbox(checked);
            if ((dirty & 18L) != 0L) {
                dirty |= unboxed ? 1024L : 512L;
            }
            // 8 is GONE: a true checked shows the panel, and false or null removes it from the
            // layout.
            checkedPanelVisibility = unboxed ? 0 : 8;
        }

        if ((dirty & 24L) != 0L) {
            boolean unboxed = safeUnbox(visible);
            if ((dirty & 24L) != 0L) {
                dirty |= unboxed ? 64L : 32L;
            }
            // A true visible gives the rostering background color; false or null gives a
            // transparent one. The color is resolved with the row view's context.
            int colorRes = unboxed ? R.color.background_bus_rostering : android.R.color.transparent;
            backgroundColor = getColorFromResource(this.dayRow, colorRes);
        }

        if ((dirty & 18L) != 0L) {
            this.checkedPanel.setVisibility(checkedPanelVisibility);
        }

        if ((dirty & 24L) != 0L) {
            // A new ColorDrawable is built on every pass where visible or the first-pass bit is
            // marked.
            this.dayRow.setBackground(new ColorDrawable(backgroundColor));
        }

        if ((dirty & 17L) != 0L) {
            this.badgeView.setVisibility(badgeVisibility);
        }

        if ((dirty & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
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
