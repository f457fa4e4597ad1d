/*
 * Binds one radio-with-text view to the base class's pickupMode, passing its selected state and
 * queue mode type to two static setters on the view. executeBindings snapshots and clears
 * dirtyFlags under the lock and rebinds when bit 1 or the first-pass bit 2 is set.
 */
package app.databinding;

import android.view.View;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.PickupMode;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.presentation.widgets.CustomRadioWithTextView;

public final class RadioModeBinding extends PickupModeBinding2 {
    public long dirtyFlags;
    public final CustomRadioWithTextView radioView;

    public RadioModeBinding(View rootView) {
        super(0, rootView, null);
        this.dirtyFlags = -1L;

        Object[] bindings = mapBindings(null, rootView, 1, null, null);
        this.radioView = (CustomRadioWithTextView) bindings[0];
        this.radioView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 alone makes the first pass push both values, even before a pickup mode is
            // assigned.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        Boolean isSelected;
        QueueModeType queueModeType;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PickupMode pickupMode = this.pickupMode;
        isSelected = null;
        queueModeType = null;

        // A null pickupMode leaves both values null, and those nulls are still passed to the view
        // setters.
        if ((dirty & 3L) != 0L && pickupMode != null) {
            isSelected = pickupMode.getIsSelected();
            queueModeType = pickupMode.getQueueModeType();
        }

        if ((dirty & 3L) != 0L) {
            CustomRadioWithTextView.setChecked(this.radioView, isSelected);
            CustomRadioWithTextView.setQueueMode(this.radioView, queueModeType);
        }
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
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
