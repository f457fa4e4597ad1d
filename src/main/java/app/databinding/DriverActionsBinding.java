/*
 * Binds a GrantedDriver and a selection flag to a driver row. It sets the name, a status text
 * shown only while the driver is pending, an action button shown only for a non-pending driver,
 * and an actions container hidden while the row is selected. Bit 1 marks the driver, bit 2 the
 * selection and bit 4 the initial bind. setSelected marks bit 2 and requests a rebind, and
 * executeBindings updates only the view groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.GrantedDriver;

public final class DriverActionsBinding extends AbstractDriverBinding {
    /**
     * Maps the containerActions id to slot 5, so mapBindings also collects that untagged view.
     */
    public static final SparseIntArray ACTION_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ACTION_IDS = sparseIntArray;
        sparseIntArray.put(R.id.containerActions, 5);
    }

    public DriverActionsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, ACTION_IDS));
    }

    private DriverActionsBinding(View view, Object[] objArr) {
        super(view, (AppCompatButton) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (View) objArr[1]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        this.actionsContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, but it falls in both masks 5 and 6, so the first pass
            // fills every view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String name;
        int statusVisibility;
        boolean isDriver;
        int actionsVisibility;
        Boolean isDriverValue;
        boolean pending;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GrantedDriver grantedDriver = this.driver;
        Boolean selectedValue = this.selected;
        boolean isSelected = false;
        int buttonVisibility = 0;
        if ((flags & 5) != 0) {
            if (grantedDriver != null) {
                isDriverValue = grantedDriver.getIsDriver();
                pending = grantedDriver.isPending();
                name = grantedDriver.getName();
            } else {
                name = null;
                isDriverValue = null;
                pending = false;
            }
            if ((flags & 5) != 0) {
                flags = pending ? flags | 256 : flags | 128;
            }
            // 0 is VISIBLE and 8 is GONE, so the status shows only while the driver is pending.
            statusVisibility = pending ? 0 : 8;
            isDriver = ViewDataBinding.safeUnbox(isDriverValue);
            if ((flags & 5) != 0) {
                if (isDriver) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
        } else {
            pending = false;
            name = null;
            statusVisibility = 0;
            isDriver = false;
        }
        long selectedFlags = flags & 6;
        if (selectedFlags != 0) {
            isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedFlags != 0) {
                flags = isSelected ? flags | 1024 : flags | 512;
            }
            // 4 is INVISIBLE, so a selected row hides the actions container but keeps its space. A
            // null selection unboxes to false and leaves the container visible.
            actionsVisibility = isSelected ? 4 : 0;
        } else {
            actionsVisibility = 0;
        }
        // The action button is shown only for a driver that is not pending
        boolean showButton = (flags & 64) != 0 ? !pending : false;
        if ((flags & 5) != 0) {
            if (!isDriver) {
                showButton = false;
            }
            if ((flags & 5) != 0) {
                flags = showButton ? flags | 16 : flags | 8;
            }
            buttonVisibility = showButton ? 0 : 8;
        }
        if ((flags & 5) != 0) {
            this.actionButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.statusView.setVisibility(statusVisibility);
        }
        // A selection-only change (bit 2) updates just this container; the name, status and button
        // keep their last values.
        if ((flags & 6) != 0) {
            this.actionsContainer.setVisibility(actionsVisibility);
        }
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            // Marks only the selection bit, so the next pass skips the views derived from the
            // driver.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }
}
