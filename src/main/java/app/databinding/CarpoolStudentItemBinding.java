/*
 * Binds a school card row: a selected flag shows or hides logoImage, a School's arrived state
 * picks the subtitle text and header colour, and a text value fills the title. Setters set bits in
 * dirtyFlags, and executeBindings applies only the groups whose bits are set. No observable is
 * registered here, and onFieldChange returns false.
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

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;

public final class CarpoolStudentItemBinding extends SchoolCardBinding {
    /**
     * Slots 5 to 7 hold views found by id; slots 0 to 4 come from binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        VIEW_INDEX_MAP.put(R.id.containerHeader, 5);
        VIEW_INDEX_MAP.put(R.id.ivCar, 6);
        VIEW_INDEX_MAP.put(R.id.rvStudents, 7);
    }

    /**
     * Bits: 0x1 selected, 0x2 the title text, 0x4 the school, 0x8 the initial full bind set in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public CarpoolStudentItemBinding(View view) {
        this(view, mapBindings(null, view, 8, null, VIEW_INDEX_MAP));
    }

    private CarpoolStudentItemBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.headerLayout.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 8 makes the first pass run every group, since each mask (9, 10 and 12)
            // contains bit 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean thisIsDirty;
        synchronized (this) {
            thisIsDirty = this.dirtyFlags != 0L;
        }

        return thisIsDirty;
    }

    // setPrimaryFlag stores the flag here for the next pass.
    public Boolean selected;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are read once before any view is touched; both groups reuse the local flag, each
        // consuming it right after computing it.
        Boolean selected = this.selected;
        String name = this.mSecondaryText;
        int logoImageVisibility = 0;
        Boolean schoolArrived = null;
        School school = this.mSchool;
        String arrivedText = null;
        int headerBackgroundColor = 0;
        boolean flag = false;

        if ((dirtyFlags & 9L) != 0) {

            flag = safeUnbox(selected);
            if ((dirtyFlags & 9L) != 0) {
                if (flag) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            logoImageVisibility = flag ? View.VISIBLE : View.GONE;
        }
        // Example: a null school or a null arrived value unboxes to false, giving the out-of-range
        // string and container_release_students_background_color; true gives the arrived string
        // and colorPrimary.
        if ((dirtyFlags & 12L) != 0) {

            if (school != null) {
                schoolArrived = school.getArrived();
            }
            flag = safeUnbox(schoolArrived);
            if ((dirtyFlags & 12L) != 0) {
                if (flag) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16L;
                }
            }
            arrivedText = flag ? this.secondaryText.getResources().getString(R.string.list_item_current_carpool_arrived) : this.secondaryText.getResources().getString(R.string.list_item_current_carpool_out_of_range);
            headerBackgroundColor = flag ? getColorFromResource(this.headerLayout, R.color.colorPrimary) : getColorFromResource(this.headerLayout, R.color.container_release_students_background_color);
        }
        if ((dirtyFlags & 12L) != 0) {

            // A new ColorDrawable is created on each pass that touches this group.
            this.headerLayout.setBackground(new ColorDrawable(headerBackgroundColor));
            TextViewBindingAdapter.setText(this.subtitleText, arrivedText);
        }
        if ((dirtyFlags & 9L) != 0) {

            this.logoImage.setVisibility(logoImageVisibility);
        }
        if ((dirtyFlags & 10L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPrimaryFlag(Boolean primaryFlag) {
        this.selected = primaryFlag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
