/*
 * Binds a collapsible header row to a MessagesViewModel: a click on the icon asks the model to
 * toggle, the model's expanded flag decides which of the subtitle and the list is visible, and the
 * model's date LiveData fills the title. Changes from the flag (slot 0) and from the LiveData
 * (slot 1) reach onFieldChange, which sets bits 0x1 and 0x2. Bit 0x8 is the first full pass, and
 * bit 0x4 lies in both masks, so it refreshes everything that depends on the model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.messages.MessagesViewModel;

import com.valsavel.mobileapp.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

public final class ExpandableItemBinding extends ListHeaderBinding implements ClickHandler {

    /**
     * Built once with this binding as its handler, so clicks on the icon come back through
     * onClick.
     */
    public final DateNavigationClickListener clickListener;

    public long mDirtyFlags = -1L;

    public ExpandableItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private ExpandableItemBinding(View root, Object[] bindings) {
        super(
                root,
                ((AppCompatImageView) bindings[1]),      // iconView
                ((RecyclerView) bindings[4]),            // listView
                ((AppCompatTextView) bindings[2]),       // titleView
                ((AppCompatTextView) bindings[3])        // subtitleView
        );

        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        listView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        clickListener = new DateNavigationClickListener(1, 0, this);

        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    // ClickHandler implementation
    @Override
    public final void onClick(int position) {
        // The click id is not used; any click leads to a toggle.
        handleClick(position);
    }

    public final void handleClick(int position) {
        MessagesViewModel vm = mItemModel;
        // Without a model the click is ignored.
        if (vm != null) {
            vm.toggleExpandEvent.call();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;

        final String dateText;
        final int subtitleVisibility;
        final int listVisibility;

        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MessagesViewModel vm = mItemModel;

        /* ---------- Pure logic ---------- */

        if ((dirty & 0xF) != 0L) {

            if ((dirty & 0xD) != 0L) {

                final ObservableBoolean expandedFlag =
                        vm != null ? vm.expanded : null;

                // Registering slot 0 again on each pass keeps it pointing at the current model's
                // flag, so later changes to that flag reach onFieldChange.
                updateRegistration(0, expandedFlag);

                final boolean expanded = expandedFlag != null && expandedFlag.get();

                if ((dirty & 0xD) != 0L) {
                    dirty |= expanded ? 0xA0L : 0x50L;
                }

                // Example: when expanded is true the subtitle shows and the list is hidden. When
                // it is false, or there is no model, the subtitle is hidden and the list shows.
                subtitleVisibility = expanded ? View.VISIBLE : View.GONE;
                listVisibility = expanded ? View.GONE : View.VISIBLE;
            } else {
                subtitleVisibility = 0;
                listVisibility = 0;
            }

            if ((dirty & 0xE) != 0L) {
                final MutableLiveData<String> dateLive =
                        vm != null ? vm.dateLiveData : null;

                // Slot 1 follows the current model's date LiveData the same way; a null LiveData
                // or a null value gives a null title.
                updateLiveDataRegistration(1, dateLive);

                dateText = dateLive != null ? dateLive.getValue() : null;
            } else {
                dateText = null;
            }
        } else {
            subtitleVisibility = 0;
            listVisibility = 0;
            dateText = null;
        }

        /* ---------- View mutations ---------- */

        if ((dirty & 0x8L) != 0L) {
            // The listener is attached only on the first pass, since the field holding it is
            // final.
            this.iconView.setOnClickListener(clickListener);
        }

        if ((dirty & 0xDL) != 0L) {
            this.listView.setVisibility(listVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
        }

        if ((dirty & 0xEL) != 0L) {
            TextViewBindingAdapter.setText(this.title, dateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        if (localFieldId == 0) {
            ObservableBoolean expandedFlag = (ObservableBoolean) object;
            return setExpandedObservableFlag(fieldId);
        }

        if (localFieldId == 1) {
            MutableLiveData<?> dateLiveData = (MutableLiveData<?>) object;
            // Field id 0 stands for a change of the whole value. It sets bit 0x2, and the true
            // return tells the base class to run the bindings again.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        return false;
    }

    /* ---------- Observable registration ---------- */

    public final boolean setExpandedObservableFlag(int fieldId) {
        // The same rule applies to the expanded flag, which sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
