/*
 * Binds a student profile row by handing its six tagged views to the base and updating them from
 * three inputs: the checked flag, the enabled flag and the student. Each input has its own dirty
 * bit (1 for checked, 2 for enabled, 4 for student), and bit 8 is the first-pass bit that the
 * constructor sets. executeBindings tests masks that pair each input bit with bit 8, so a pass
 * touches only the views whose input changed. Null flags and a null student unbox to false, which
 * gives the unchecked, disabled and non-driver looks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import androidx.databinding.ViewDataBinding;

public final class StudentProfileBinding extends StudentItemBinding4 {

    /**
     * Only the barrier is found by id, at slot 6; slots 0 to 5 hold the root and the five other
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.barrier, 6);
    }

    public StudentProfileBinding(View view) {
        // 7 slots: six tagged views and the barrier.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout so they can be passed on to the base binding.
    private StudentProfileBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[1]);
        Barrier barrier = (Barrier) bindings[6];
        this.containerLayout.setTag(null);
        this.driverIcon.setTag(null);
        this.guardianList.setTag(null);
        this.driverText.setTag(null);
        this.nameText.setTag(null);
        this.selectionOverlay.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 lies in all three masks (9, 10 and 12), so the first pass binds every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int fieldIndex) {
        return false;
    }

    /**
     * Marks bit 1 alone, so the next pass refreshes just the selection overlay; it also notifies
     * property id 24.
     */
    @Override
    public final void setChecked(Boolean value) {
        this.checked = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    /**
     * Marks bit 2, which refreshes the guardian list, the driver text and the name colour but not
     * the name itself; it also notifies property id 29.
     */
    @Override
    public final void setEnabled(Boolean value) {
        this.enabled = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setter that runs mid-pass marks fresh
            // bits for the next pass.
            mDirtyFlags = 0L;
        }

        long dirty_flag1_checked = (dirtyFlags & 9L);
        long dirty_flag2_enabled = (dirtyFlags & 10L);
        long dirty_flag3_student = (dirtyFlags & 12L);

        // The inputs are read once into locals, so every view in this pass sees the same values.
        Boolean checkedValue = checked;
        Boolean enabledValue = enabled;
        Student student = this.student;

        int visibility_checked = 0,
                colorFromResource = 0,
                visibility_enabled = 0,
                visibility_enabled2 = 0,
                visibility_student = 0;
        String name = null;
        Boolean driverChild = null;

        if (dirty_flag1_checked != 0) {
            // A null checked value unboxes to false. Example: setChecked(TRUE) leaves the flags at
            // 1, and 1 & 9 = 1, so the overlay becomes INVISIBLE. Meanwhile 1 & 10 and 1 & 12 are
            // 0, so the other views keep their state.
            boolean isChecked = ViewDataBinding.safeUnbox(checkedValue);
            if (dirty_flag1_checked != 0) {
                if (isChecked) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if (isChecked) {
                visibility_checked = View.INVISIBLE;
            } else {
                visibility_checked = View.VISIBLE;
            }
        }

        if (dirty_flag2_enabled != 0) {
            // Enabled gives the background_custom_header colour, a visible guardian list and a
            // gone driver text. Disabled or null gives the text_pending_email_student_name_color
            // colour, a gone list and a visible driver text. The colours are resolved through
            // nameText's context.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabledValue);
            if (dirty_flag2_enabled != 0) {
                if (isEnabled) {
                    dirtyFlags |= 10368L;
                } else {
                    dirtyFlags |= 5184L;
                }
            }

            if (isEnabled) {
                colorFromResource = ViewDataBinding.getColorFromResource(nameText, R.color.background_custom_header);
            } else {
                colorFromResource = ViewDataBinding.getColorFromResource(nameText, R.color.text_pending_email_student_name_color);
            }

            if (isEnabled) {
                visibility_enabled = View.VISIBLE;
            } else {
                visibility_enabled = View.GONE;
            }

            if (isEnabled) {
                visibility_enabled2 = View.GONE;
            } else {
                visibility_enabled2 = View.VISIBLE;
            }
        }

        if (dirty_flag3_student != 0) {
            // With a null student, both name and driverChild stay null, so the name is set to null
            // text and the driver icon is GONE.
            if (student != null) {
                driverChild = student.getDriverChild();
                name = student.getName();
            }

            boolean safeUnboxChild = ViewDataBinding.safeUnbox(driverChild);

            if (dirty_flag3_student != 0) {
                if (safeUnboxChild) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (safeUnboxChild) {
                visibility_student = View.VISIBLE;
            } else {
                visibility_student = View.GONE;
            }
        }

        // These blocks retest the same masks, so a view is written only when its input bit or bit
        // 8 was set.
        if ((dirtyFlags & 12L) != 0) {

            driverIcon.setVisibility(visibility_student);
            TextViewBindingAdapter.setText(nameText, name);
        }

        if ((dirtyFlags & 10L) != 0) {

            guardianList.setVisibility(visibility_enabled);
            driverText.setVisibility(visibility_enabled2);
            nameText.setTextColor(colorFromResource);
        }

        if ((dirtyFlags & 9L) != 0) {

            selectionOverlay.setVisibility(visibility_checked);
        }
    }
}
