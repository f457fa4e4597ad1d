/*
 * Binds a pickup option row. A checkbox is two-way bound to the view model's selected flag, a
 * negative button is enabled only while that flag is set, and three click listeners reach the view
 * model through onClick. The selected ObservableBoolean is registered as local field 0, so its
 * changes arrive in onFieldChange, set dirty bit 1 and trigger a rebind. Checkbox changes flow
 * back through toggleListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import androidx.databinding.InverseBindingListener;
import pickup.PickupOptionViewModel;

import com.valsavel.mobileapp.R;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class PickupOptionBinding extends ContentActionsBinding implements ClickHandler {
    public static final SparseIntArray idToIndex;
    /**
     * Bit 1 marks a change in the selected flag and bit 4 the first full pass. Mask 7 also
     * includes bit 2.
     */
    public long dirtyFlags;
    public final DateNavigationClickListener onEditClickListener;
    public final DateNavigationClickListener onRemoveClickListener;
    public final DateNavigationClickListener onRowClickListener;
    public final InverseBindingListener toggleListener;

    @Override
    public void onClick(int i) {
        PickupOptionViewModel viewModel;
        if (i == 1) {
            PickupOptionViewModel pickupOptionViewModel = this.viewModel;
            if (pickupOptionViewModel == null) {
                return;
            }
            pickupOptionViewModel.primaryAction.run();
        } else {
            if (i != 2) {
                if (i == 3 && (viewModel = this.viewModel) != null) {
                    viewModel.secondaryAction.run();
                    return;
                }
                return;
            }
            PickupOptionViewModel pickupOptionViewModel2 = this.viewModel;
            if (pickupOptionViewModel2 == null) {
                return;
            }
            pickupOptionViewModel2.primaryAction.run();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.ivImage, 5);
        idToIndex.put(R.id.tvTitle, 6);
        idToIndex.put(R.id.tvDescription, 7);
    }

    public PickupOptionBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 8, null, idToIndex));
    }

    private PickupOptionBinding(View rootView, Object[] bindings) {
        super(rootView,
                (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[4],
                (AppCompatCheckBox) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[7]);
        // This is the inverse path: on a checkbox change it writes isChecked into
        // viewModel.selected. A null view model or a null flag drops the value.
        this.toggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = checkBox.isChecked();
                PickupOptionViewModel viewModel = PickupOptionBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean flag = viewModel.selected;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;

        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // By the onClick mapping, tapping the positive button (id 2) or the image (id 1) runs
        // primaryAction, and tapping the negative button (id 3) runs secondaryAction.
        this.onRowClickListener = new DateNavigationClickListener(2, 0, this);
        this.onEditClickListener = new DateNavigationClickListener(3, 0, this);
        this.onRemoveClickListener = new DateNavigationClickListener(1, 0, this);

        synchronized (this) {
            // Only bit 4 is set, so the first pass wires the listeners and pulls the selected
            // state in the same pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        boolean isSelected;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PickupOptionViewModel viewModel = this.viewModel;
        isSelected = false;

        if ((dirty & 7L) != 0L) {
            ObservableBoolean flag = (viewModel != null) ? viewModel.selected : null;
            // Registering under slot 0 moves the observer to the current flag, so the flag of a
            // replaced view model no longer triggers rebinds. A null flag unregisters.
            updateRegistration(0, flag);
            if (flag != null) {
                isSelected = flag.get();
            }
        }

        if ((dirty & 4L) != 0L) {
            // Bit 4 is set only by the constructor here, so these listeners are attached once and
            // not reset on later passes.
            positiveButton.setOnClickListener(onRowClickListener);
            negativeButton.setOnClickListener(onEditClickListener);
            CompoundButtonBindingAdapter.setListeners(checkBox, null, toggleListener);
            imageView.setOnClickListener(onRemoveClickListener);
        }

        if ((dirty & 7L) != 0L) {
            // For example, a null view model leaves isSelected false, so the negative button is
            // disabled and the box is unchecked.
            negativeButton.setEnabled(isSelected);
            // Comparing first keeps a state that came from the checkbox itself from being set on
            // it again.
            if (checkBox.isChecked() != isSelected) {
                checkBox.setChecked(isSelected);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int sourceId, Object value, int bindingIndex) {
        if (sourceId == 0) {
            return onChangeViewModelSelected((ObservableBoolean) value, bindingIndex);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean flag, int bindingIndex) {
        // ObservableBoolean.set notifies with property id 0. Returning true tells the base class
        // to schedule a rebind.
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
