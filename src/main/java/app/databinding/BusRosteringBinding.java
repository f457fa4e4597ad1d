/*
 * Binds the bus rostering screen's views to a BusRosteringViewModel and turns taps on its two
 * buttons into an event that carries the current bus list. Observed values are registered through
 * updateRegistration or updateLiveDataRegistration. A change to one of them arrives in
 * onFieldChange, which sets a bit in mDirtyFlags, and requestRebind later runs executeBindings to
 * refresh only the views whose mask matches. Bit 1 is navigation, 2 isSaving, 4 isLoading, 8
 * isDeleting and 32 the first full bind set by the constructor; the six bits together make the
 * mask 63.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import java.util.List;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.buses.BusRosteringViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class BusRosteringBinding extends HeaderListBaseBinding implements ClickHandler {

    /**
     * Maps the layout ids of views that have no bindings to slots 6 to 13 of the array mapBindings
     * fills, while slots 0 to 5 hold the bound views that the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Both listener objects are built once in the constructor and are attached only during the
     * first full bind.
     */
    public final DateNavigationClickListener firstClickHandler;
    public final DateNavigationClickListener secondClickHandler;
    // runtime
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
        sViewsWithIds.put(R.id.guideLineHorizontal30percent, 8);
        sViewsWithIds.put(R.id.coordinatorlayout, 9);
        sViewsWithIds.put(R.id.bottomSheet, 10);
        sViewsWithIds.put(R.id.viewTopBottomSheet, 11);
        sViewsWithIds.put(R.id.swipeRefresh, 12);
        sViewsWithIds.put(R.id.rvBuses, 13);
    }

    /**
     * The array is sized at 14, one past the highest index, 13, used in sViewsWithIds.
     */
    public BusRosteringBinding(View rootView) {
        // initialize components
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 14, null, sViewsWithIds));
    }

    private BusRosteringBinding(View rootView, Object[] bindings) {
        // initialize superclass
        super(rootView, (ConstraintLayout) bindings[10], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (CustomHeaderView) bindings[5],
                (RecyclerView) bindings[13], (SwipeRefreshLayout) bindings[12]);
        // initialize
        this.addBus.setTag(null);
        this.nextSchoolYear.setTag(null);
        this.containerEmpty.setTag(null);
        this.contentContainer.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets the view be mapped
        // back to its binding.
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        this.firstClickHandler = new DateNavigationClickListener(2, 0, this);
        this.secondClickHandler = new DateNavigationClickListener(1, 0, this);
        // invalidate
        synchronized (this) {
            // Only bit 32 is set, and every mask in executeBindings includes it, so the first pass
            // binds every view, including the listeners and title that later passes skip.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    // Both buttons publish the current bus list, or an empty list when none is loaded.
    @Override
    public final void onClick(int postion) {
        onCallback(postion);
    }

    public final void onCallback(int postion) {
        // Starting from an empty list means a null busRosterings value still posts a list; a
        // position other than 1 or 2 posts nothing.
        List buses = CollectionsKt.emptyList();
        switch (postion) {
            case 1: {
                BusRosteringViewModel viewModel = this.viewModel;
                // Without a view model the tap is dropped and no event is posted.
                if (viewModel == null) {
                    return;
                }
                List current = (List) viewModel.busRosterings.getValue();
                if (current != null) {
                    buses = current;
                }
                viewModel.studentsSource.postEvent(buses);
                break;
            }
            case 2: {
                BusRosteringViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                List current = (List) viewModel.busRosterings.getValue();
                if (current != null) {
                    buses = current;
                }
                viewModel.studentsSource.postEvent(buses);
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings: 0 is
        // navigation, 1 isSaving, 2 isLoading and 3 isDeleting. Only fieldId 0 sets a bit; any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onNavigationChanged(fieldId);
            case 1:
                return onIsSavingChanged(fieldId);
            case 2:
                return onIsLoadingChanged(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onNavigationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onIsSavingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onIsLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once keeps the whole pass on one instance; with a null view model
        // every value falls back to null, false or GONE.
        BusRosteringViewModel viewModel = this.viewModel;
        boolean isEnableChanged = false;
        Integer navigationGet = null;
        boolean isLoadingGetIsLoading = false;
        boolean isSavingGet0 = false;
        int isLoadingGetVMGONEGetIsLoading0 = 0;
        BusRosteringViewModel isLoadingGetVM = null;
        int isSavingGetVMGONEGetIsSaving0 = 0;
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                MutableLiveData navigation = (viewModel != null) ? viewModel.navigation : null;
                // Registering in slot 0 makes a later navigation change call onFieldChange with
                // localFieldId 0, which sets bit 1.
                updateLiveDataRegistration(0, navigation);
                navigationGet = (navigation != null) ? (Integer) navigation.getValue() : null;
            }
            if ((dirtyFlags & 50L) != 0) {
                ObservableBoolean isSaving = (viewModel != null) ? viewModel.isSaving : null;
                updateRegistration(1, isSaving);
                isSavingGet0 = (isSaving != null) ? isSaving.get() : false;
                if ((dirtyFlags & 50L) != 0) {
                    dirtyFlags |= isSavingGet0 ? 128L : 64L;
                }
                // Example: isSaving true makes contentContainer VISIBLE, while false or a missing
                // view model makes it GONE.
                isSavingGetVMGONEGetIsSaving0 = isSavingGet0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 52L) != 0) {
                MutableLiveData isLoading = (viewModel != null) ? viewModel.isLoading : null;
                updateLiveDataRegistration(2, isLoading);
                // safeUnbox turns a null LiveData value into false, so an unset isLoading hides
                // containerEmpty.
                isLoadingGetIsLoading = ViewDataBinding.safeUnbox((isLoading != null) ? (Boolean) isLoading.getValue() : null);
                if ((dirtyFlags & 52L) != 0) {
                    dirtyFlags |= isLoadingGetIsLoading ? 512L : 256L;
                }
                isLoadingGetVMGONEGetIsLoading0 = isLoadingGetIsLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 56L) != 0) {
                ObservableBoolean isDeleting = (viewModel != null) ? viewModel.isDeleting : null;
                updateRegistration(3, isDeleting);
                // Both buttons are enabled exactly when isDeleting is true, and are disabled when
                // it is false or absent.
                isEnableChanged = (isDeleting != null) ? isDeleting.get() : false;
            }
            if ((dirtyFlags & 48L) != 0) {
                // The view model's self reference becomes the header listener, and it is read only
                // when bit 16 or 32 is set.
                isLoadingGetVM = (viewModel != null) ? viewModel.self : null;
            }
        }
        String headerViewTitleHeaderViewGetResourcesGetStringRString = null;
        if ((dirtyFlags & 56L) != 0) {
            this.addBus.setEnabled(isEnableChanged);
            this.nextSchoolYear.setEnabled(isEnableChanged);
        }
        // The listeners and the header title depend on no observed value, so they are set only on
        // the first full bind.
        if ((dirtyFlags & 32L) != 0) {
            this.addBus.setOnClickListener(this.firstClickHandler);
            this.nextSchoolYear.setOnClickListener(this.secondClickHandler);
            headerViewTitleHeaderViewGetResourcesGetStringRString = this.headerView.getResources().getString(R.string.fragment_bus_rostering_title);
            CustomHeaderView.setTitle(this.headerView, headerViewTitleHeaderViewGetResourcesGetStringRString);
        }
        if ((dirtyFlags & 52L) != 0) {
            this.containerEmpty.setVisibility(isLoadingGetVMGONEGetIsLoading0);
        }
        if ((dirtyFlags & 50L) != 0) {
            this.contentContainer.setVisibility(isSavingGetVMGONEGetIsSaving0);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.headerView.setCustomHeaderViewListener(isLoadingGetVM);
        }
        if ((dirtyFlags & 49L) != 0) {
            // Example: a pass with flags 1 updates only the notification count, because 1 matches
            // 49 and 63 and no other mask.
            CustomHeaderView.setNotificationCount(this.headerView, navigationGet);
        }
    }
}
