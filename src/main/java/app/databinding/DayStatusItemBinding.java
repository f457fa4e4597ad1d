/*
 * Binds one day label, taking its text from the string set through setDayText and its colour from
 * whether the bound DayStatus is selected. Bit 1 marks new text and bit 4 the first full bind;
 * mask 5 refreshes the text and mask 6 the colour.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class DayStatusItemBinding extends DayStatusBaseBinding {

    // runtime
    public long mDirtyFlags = -1L;

    public DayStatusItemBinding(View rootView) {
        // initialize components
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private DayStatusItemBinding(View rootView, Object[] bindings) {
        // initialize superclass
        super(rootView, (AppCompatTextView) bindings[0]);
        // initialize
        this.dayLabel.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // invalidate
        synchronized (this) {
            // Bit 4 lies in both masks, so the first pass sets both the text and the colour.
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
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int dayLabelGetIntERidcolor_blue = 0;
        String dayStatusText = this.mDayStatusText;
        DayStatus dayStatus = this.mDayStatus;
        Boolean dayStatusGetDayStatusIsSelected = null;
        boolean dayStatusGetDayStatusIsSelectedGet0 = false;
        if ((dirtyFlags & 6L) != 0) {
            dayStatusGetDayStatusIsSelected = (dayStatus != null) ? dayStatus.getIsSelected() : null;
            // A null status or a null selection unboxes to false, which picks tab_un_select_color;
            // only true picks text_blue.
            dayStatusGetDayStatusIsSelectedGet0 = ViewDataBinding.safeUnbox(dayStatusGetDayStatusIsSelected);
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= dayStatusGetDayStatusIsSelectedGet0 ? 16L : 8L;
            }
            dayLabelGetIntERidcolor_blue = dayStatusGetDayStatusIsSelectedGet0 ? ViewDataBinding.getColorFromResource(this.dayLabel, R.color.text_blue) : ViewDataBinding.getColorFromResource(this.dayLabel, R.color.tab_un_select_color);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.dayLabel.setTextColor(dayLabelGetIntERidcolor_blue);
        }
        // Example: after setDayText the flags are 1, which matches 5 but not 6, so only the text
        // is rewritten and the colour is left as it was.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.dayLabel, dayStatusText);
        }
    }

    @Override
    public final void setDayText(String DayText) {
        // Stores the text, marks bit 1 and notifies property listeners before it requests the
        // rebind that applies the text.
        this.mDayStatusText = DayText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
