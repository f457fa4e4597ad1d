/*
 * Binds a row with a title, a divider and a button: the label string becomes the title text, and
 * the switch value decides whether the divider is visible. Setters mark bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears the bits under the lock, then updates only
 * the views whose bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class DismissalZoneBinding extends ToggleFieldBinding {

    /**
     * Gives mapBindings the slot, 3, for the button, which it finds by view id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;


    static {
        VIEWS_WITH_IDS.put(R.id.btnSelectDismissalZone, 3);
    }


    public DismissalZoneBinding(View view) {
        // maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEWS_WITH_IDS));
    }

    private DismissalZoneBinding(View view, Object[] bindings) {
        super(view, (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (View) bindings[1]);

        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 means rebind everything, while bit 1 tracks the switch value and bit 2 the
            // label, so 4 matches both the 5 and 6 masks on the first pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long flag = 0L;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean switchValue = this.switchValue;
        String label = this.labelText;
        // Mask 5 is the switch bit plus the rebind-all bit; after setSwitchChecked(true) the flags
        // are 1, so 1 & 5 = 1 updates the divider while 1 & 6 = 0 leaves the title alone.
        long dirtyFlag = flag & 5L;
        int androidxDatabindingViewDataBindingSafeUnboxSwitchValue = 0;
        if (dirtyFlag != 0L) {
            // read ViewDataBinding.safeUnbox(switch value)
            boolean androidxDatabindingViewDataBindingSafeUnboxSwitchValue1 = ViewDataBinding.safeUnbox(switchValue);
            if (dirtyFlag != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxSwitchValue1) {
                    flag |= 16L;
                } else {
                    flag |= 8L;
                }
            }
            // read ViewDataBinding.safeUnbox(switch value) ? View.INVISIBLE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxSwitchValue = androidxDatabindingViewDataBindingSafeUnboxSwitchValue1 ? 4 : 0;
        }
        if ((flag & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        if ((flag & 5L) != 0L) {
            this.dividerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSwitchValue);
        }
    }
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object data, int fieldId) {
        return false;
    }
    @Override
    public final void setSwitchChecked(Boolean switchValue) {
        this.switchValue = switchValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
