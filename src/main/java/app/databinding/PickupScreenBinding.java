/*
 * Drives the change-pickup screen from a StudentPickupViewModel. The pending-update count goes to
 * the header badge, canSubmit shows or hides the bottom sheet layout, and hasEligibleStudents
 * enables the two buttons, whose clicks route back into the model. Slots 0, 1 and 2 hold these
 * observables and set bits 0x1, 0x2 and 0x4 when they change. Bit 0x8 lies in every mask, and bit
 * 0x10 marks the first full pass. executeBindings clears the bits under the lock and updates only
 * the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.pickup.StudentPickupViewModel;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

public final class PickupScreenBinding extends ListScreenBinding implements ClickHandler {

    /**
     * Maps ids of views that have no binding expression to their index in the bindings array, so
     * mapBindings can place them too.
     */
    public static final SparseIntArray sViewsWithIds;

    public final DateNavigationClickListener backClickListener;
    public final DateNavigationClickListener nextClickListener;

    // Dirty flags
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();

        // Indices 5 to 12 follow the tagged views at 0 to 4, which is why thirteen slots are
        // requested below.
        viewIds.put(R.id.tvEmpty, 5);
        viewIds.put(R.id.guideLineHorizontal30percent, 6);
        viewIds.put(R.id.coordinatorlayout, 7);
        viewIds.put(R.id.bottomSheet, 8);
        viewIds.put(R.id.viewTopBottomSheet, 9);
        viewIds.put(R.id.swipeRefresh, 10);
        viewIds.put(R.id.rvEarlyRelease, 11);
        viewIds.put(R.id.rvQueueModes, 12);

        sViewsWithIds = viewIds;
    }

    public PickupScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private PickupScreenBinding(View root, Object[] bindings) {
        // The container, the lists and the refresh layout come from the id map, while the buttons,
        // the sheet layout and the header come from tagged slots.
        super(
                root,
                ((ConstraintLayout) bindings[8]), // container
                ((AppCompatButton) bindings[3]),   // retryButton
                ((AppCompatButton) bindings[2]),   // cancelButton
                ((ConstraintLayout) bindings[1]),  // bottomSheetLayout
                ((CustomHeaderView) bindings[4]),  // headerView
                ((RecyclerView) bindings[11]),     // earlyReleaseList
                ((RecyclerView) bindings[12]),     // queueModeList
                ((SwipeRefreshLayout) bindings[10]) // refreshLayout
        );

        // Views with ids but without a binding field
        Guideline guideline = (Guideline) bindings[6];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[7];
        AppCompatTextView emptyText = (AppCompatTextView) bindings[5];
        View bottomSheetTop = (View) bindings[9];

        retryButton.setTag(null);
        cancelButton.setTag(null);
        bottomSheetLayout.setTag(null);
        headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Id 1 goes to the cancel button and id 2 to the retry button, as attached in
        // executeBindings; both come back through onClick.
        backClickListener = new DateNavigationClickListener(1, 0, this);
        nextClickListener = new DateNavigationClickListener(2, 0, this);

        synchronized (this) {
            // Bit 0x10 is in every mask, so the first pass computes all values and also sets the
            // listeners and header strings, which only this bit triggers.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public void onClick(int viewId) {
        // Ids 1 and 2 each fire the model's clearAllEvent when a model is set; any other id does
        // nothing.
        switch (viewId) {
            case 2: {
                StudentPickupViewModel vm = viewModel;
                if (vm != null) {
                    vm.clearAllEvent.call();
                }
                break;
            }

            case 1: {
                StudentPickupViewModel vm = viewModel;
                if (vm != null) {
                    vm.clearAllEvent.call();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        final Integer pendingCount;
        final boolean hasItems;
        final int visibility;
        final StudentPickupViewModel headerListener;

        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StudentPickupViewModel vm = viewModel;

        // Pure logic
        if ((dirty & 0x1F) != 0L) {
            // 0x19 covers the count's own bit 0x1 plus 0x8 and 0x10; registering slot 0 on each
            // pass follows the current model's LiveData.
            if ((dirty & 0x19) != 0L) {
                MutableLiveData<Integer> ld = vm != null ? vm.pendingUpdatesState : null;
                updateLiveDataRegistration(0, ld);
                pendingCount = ld != null ? ld.getValue() : null;
            } else {
                pendingCount = null;
            }

            if ((dirty & 0x1A) != 0L) {
                MutableLiveData<Boolean> ld = vm != null ? vm.canSubmit : null;
                updateLiveDataRegistration(1, ld);
                // safeUnbox turns a missing value into false. Example: canSubmit holding null
                // gives 8 (GONE) and hides the sheet layout, while true gives 0 (VISIBLE).
                boolean value = ViewDataBinding.safeUnbox(ld != null ? ld.getValue() : null);
                dirty |= value ? 0x40L : 0x20L;
                visibility = value ? 0 : 8;
            } else {
                visibility = 0;
            }

            if ((dirty & 0x18) != 0L) {
                // The header listener is the model's self field, refreshed only with bit 0x8 or
                // 0x10.
                headerListener = vm != null ? vm.self : null;
            } else {
                headerListener = null;
            }

            if ((dirty & 0x1C) != 0L) {
                ObservableBoolean flag = vm != null ? vm.hasEligibleStudents : null;
                updateRegistration(2, flag);
                // A null model or a null flag leaves both buttons disabled.
                hasItems = flag != null && flag.get();
            } else {
                hasItems = false;
            }
        } else {
            pendingCount = null;
            visibility = 0;
            headerListener = null;
            hasItems = false;
        }

        // UI mutations
        if ((dirty & 0x1C) != 0L) {
            retryButton.setEnabled(hasItems);
            cancelButton.setEnabled(hasItems);
        }

        if ((dirty & 0x10) != 0L) {
            retryButton.setOnClickListener(nextClickListener);
            cancelButton.setOnClickListener(backClickListener);

            // The header title and description are fixed strings, so they are set only on the
            // first pass.
            CustomHeaderView.setDescription(
                    headerView,
                    headerView.getResources().getString(R.string.fragment_change_pickup_description_empty_view)
            );

            CustomHeaderView.setTitle(
                    headerView,
                    headerView.getResources().getString(R.string.fragment_change_pickup_title)
            );
        }

        if ((dirty & 0x1A) != 0L) {
            bottomSheetLayout.setVisibility(visibility);
        }

        if ((dirty & 0x18) != 0L) {
            headerView.setCustomHeaderViewListener(headerListener);
        }

        if ((dirty & 0x19) != 0L) {
            // A null count, from a missing model or LiveData, is passed to the header as it is.
            CustomHeaderView.setNotificationCount(headerView, pendingCount);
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
        // Slot numbers match the registrations in executeBindings: 0 is the count, 1 is canSubmit
        // and 2 is hasEligibleStudents.
        if (localFieldId == 0) {
            LiveData<?> pendingUpdatesState = (LiveData<?>) object;
            return setPendingUpdatesState(fieldId);
        } else if (localFieldId == 1) {
            MutableLiveData<?> canSubmit = (MutableLiveData<?>) object;
            return setCanSubmit(fieldId);
        } else if (localFieldId == 2) {
            ObservableBoolean hasEligibleStudents = (ObservableBoolean) object;
            // Only field id 0, a change of the whole value, marks a bit and returns true, so that
            // a rebind follows.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Marks bit 0x2 for a whole-value change of canSubmit; other field ids are ignored.
     */
    public final boolean setCanSubmit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies to the pending count, which sets bit 0x1.
     */
    public final boolean setPendingUpdatesState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
