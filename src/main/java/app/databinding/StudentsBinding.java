/*
 * Binds a students list screen to a pickup days view model: a header shows a notification count, a
 * description and a listener, while two lists and their empty-state messages are shown or hidden
 * from the model's live data. Four observables use fixed slots: 0 status count, 1 loading flag, 2
 * authorized list, 3 schools list. onFieldChange maps a change in each slot to dirty bit 0x1, 0x2,
 * 0x4 or 0x8. executeBindings reads only the sources whose bits, or the initial bit 0x20, are set,
 * then writes the affected views. A click on the container is forwarded to the view model's day
 * status event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.pickup2.PickupDaysViewModel;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import java.util.List;
import androidx.databinding.ObservableBoolean;

public final class StudentsBinding extends ListFragmentBinding
  implements ClickHandler {

    // View id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.guideLineHorizontal20percent, 6 );
        VIEW_ID_MAP.put(R.id.coordinatorlayout, 7);

        VIEW_ID_MAP.put(R.id.bottomSheet, 8 );
        VIEW_ID_MAP.put(R.id.viewScroll, 9 );
        VIEW_ID_MAP.put(R.id.viewTopBottomSheet, 10 );

        VIEW_ID_MAP.put(R.id.swipeRefresh, 11 );
        VIEW_ID_MAP.put(R.id.tvCarpoolStudent, 12 );

        VIEW_ID_MAP.put(R.id.scanStudent, 13 );
        VIEW_ID_MAP.put(R.id.tvNotStudentsMessage, 14 );

        VIEW_ID_MAP.put(R.id.ivScan, 15 );
        VIEW_ID_MAP.put(R.id.tvScanStudent, 16);
    }

    public long mDirtyFlags = -1L;
    public final DateNavigationClickListener mClickCallback;

    public StudentsBinding(View view) {
        // Seventeen slots: indexes 6 to 16 come from the id map, and the tagged root and views
        // fill 0 to 5.
        this(view, mapBindings(null, view, 17, null, VIEW_ID_MAP));
    }

    private StudentsBinding(View view, Object[] bindings) {
        super(view,
                (ConstraintLayout) bindings[8], (LinearLayout) bindings[2], (CustomHeaderView) bindings[5],
                (RecyclerView) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[11],
                (AppCompatTextView) bindings[1], (View) bindings[9]
        );

        // Clears the layout tags that mapBindings used to locate the tagged views.
        this.containerLayout.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.schoolsList.setTag(null);
        this.notAuthorized.setTag(null);
        this.notSchools.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Source id 1 is the only id created here, and onClick does not check the id.
        mClickCallback = new DateNavigationClickListener(1, 0, this);

        synchronized (this) {
            // Bit 0x20 forces the first pass; the 0x3F mask in executeBindings covers it together
            // with the four source bits and 0x10.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public final void onClick( int sourceId ) {
        PickupDaysViewModel viewModel = this.bindingHandler;

        // With no view model the click is dropped.
        if (viewModel == null) return;
        viewModel.dayStatusEvents.call();
    }

    @Override
    public final void executeBindings() {
        long flags;

        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change that arrives mid-pass
            // schedule another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PickupDaysViewModel viewModel = this.bindingHandler;
        String stringValue;
        PickupDaysViewModel listener2;
        int emptyMessageVisibility;
        Integer intValue;
        int viewVisibility1;
        int viewVisibility;

        // Skipped when no source, view model or initial bit is dirty, leaving every computed value
        // at its default.
        if ( (flags & 0x3FL) != 0L ) {
            if ( (flags & 0x31L) != 0L ) {
                MutableLiveData integerLiveData;
                if ( viewModel != null ) {
                    integerLiveData = viewModel.statusView;
                } else {
                    integerLiveData = null;
                }

                // Re-registers slot 0 on each pass that reads it, so a replaced view model's live
                // data takes over and a null model clears the slot.
                updateLiveDataRegistration( 0, integerLiveData);

                if ( integerLiveData != null ) {
                    // A null view model or an unset value leaves the count null for the header.
                    intValue = (Integer) integerLiveData.getValue();
                } else {
                    intValue = null;
                }
            } else {
                intValue = null;
            }

            if ( (flags & 0x32L) != 0L ) {
                ObservableBoolean loadingState;
                if ( viewModel != null ) {
                    loadingState = viewModel.loadingState;
                } else {
                    loadingState = null;
                }

                updateRegistration( 1, loadingState);

                boolean z;
                if ( loadingState != null ) {
                    z = loadingState.get();
                } else {
                    z = false;
                }

                if ( (flags & 0x32L) != 0L ) {
                    if ( z ) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }

                // The description is only shown while the flag is off
                if ( !z ) {
                    // Loading true yields null; false or a null flag yields the students
                    // description from the header's resources.
                    stringValue = this.headerView.getResources().getString( R.string.students_fragment_description );
                } else {
                    stringValue = null;
                }
            } else {
                stringValue = null;
            }

            if ( (flags & 0x34L) != 0L ) {
                MutableLiveData authorizedLiveData;
                if ( viewModel != null ) {
                    authorizedLiveData = viewModel.authorizedView;
                } else {
                    authorizedLiveData = null;
                }

                updateLiveDataRegistration( 2, authorizedLiveData);

                List authorizedList;
                if ( authorizedLiveData != null ) {
                    authorizedList = (List) authorizedLiveData.getValue();
                } else {
                    authorizedList = null;
                }

                boolean authorizedEmpty;
                if ( authorizedList != null ) {
                    authorizedEmpty = authorizedList.isEmpty();
                } else {
                    // A null authorized list counts as not empty, so notAuthorized stays VISIBLE
                    // until a list arrives.
                    authorizedEmpty = false;
                }

                if ( (flags & 0x34L) != 0L ) {
                    if ( authorizedEmpty ) {
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }

                if ( authorizedEmpty ) {
                    // If the list is empty then it won't be visible
                    viewVisibility1 = 8;
                } else {
                    viewVisibility1 = 0;
                }
            } else {
                viewVisibility1 = 0;
            }

            if ( (flags & 0x38L) != 0L ) {
                MutableLiveData schoolLiveData;
                if ( viewModel != null ) {
                    schoolLiveData = viewModel.schoolsView;
                } else {
                    schoolLiveData = null;
                }

                updateLiveDataRegistration( 3, schoolLiveData);

                List schoolList;
                if ( schoolLiveData != null ) {
                    schoolList = (List) schoolLiveData.getValue();
                } else {
                    schoolList = null;
                }

                boolean schoolsEmpty;
                int size;
                if ( schoolList != null ) {
                    schoolsEmpty = schoolList.isEmpty();
                    size = schoolList.size();
                } else {
                    size = 0;
                    schoolsEmpty = false;
                }

                if ( (flags & 0x38L) != 0L ) {
                    if ( schoolsEmpty ) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }

                // Worked cases: a null list gives schoolsEmpty false and size 0, so schoolsList is
                // VISIBLE and notSchools GONE; an empty list makes both GONE; a list of 3 makes
                // both VISIBLE.
                viewVisibility = schoolsEmpty ? 8 : 0;

                boolean noSchools = size == 0;

                if ( (flags & 0x38L) != 0L ) {
                    if ( noSchools ) {
                        flags |= 8192L;
                    } else {
                        flags |= 4096L;
                    }
                }

                emptyMessageVisibility = noSchools ? 8 : 0;
            } else {
                viewVisibility = 0;
                emptyMessageVisibility = 0;
            }

            // The header listener is the view model's self reference, refreshed only when bit 0x10
            // or the initial bit is set.
            listener2 = (flags & 0x30L) != 0L && viewModel != null ? viewModel.self : null;
        } else {
            stringValue = null;
            listener2 = null;
            intValue = null;
            emptyMessageVisibility = 0;
            viewVisibility1 = 0;
            viewVisibility = 0;
        }

        if ( (flags & 0x20L) != 0L ) {
            // The click callback is attached only on the initial pass.
            containerLayout.setOnClickListener(mClickCallback);
        }

        if ( (flags & 0x32L) != 0L ) {
            // Description and count go through static setters on the header view class.
            CustomHeaderView.setDescription(headerView, stringValue);
        }

        if ( (flags & 0x30L) != 0L ) {
            headerView.setCustomHeaderViewListener(listener2);
        }

        if ( (flags & 0x31L) != 0L ) {
            CustomHeaderView.setNotificationCount(headerView, intValue);
        }

        if ( (flags & 0x38L) != 0L ) {
            // Both schools views change together because they share the 0x38 mask.
            this.schoolsList.setVisibility( viewVisibility);
            this.notSchools.setVisibility( emptyMessageVisibility);
        }

        if ( (flags & 0x34L) != 0L ) {
            this.notAuthorized.setVisibility( viewVisibility1);
        }
    }

    /**
     * Change id 0 on the loading flag sets bit 0x2 and returns true, which asks the library for a
     * rebind; other ids are ignored.
     */
    public final boolean onChangeLoadingState( int field){
        switch (field){

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    /**
     * Same pattern for the authorized list: id 0 sets bit 0x4.
     */
    public final boolean onChangeAuthorizedView( int field) {
        switch (field) {

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
        }
        return false;
    }

    /**
     * Same pattern for the status count: id 0 sets bit 0x1.
     */
    public final boolean onChangeStatusView( int field) {
        switch (field) {

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match the registration calls in executeBindings; slot 3, the schools list,
        // is handled inline with bit 0x8.
        switch (i) {
            case 0:
                return onChangeStatusView( i2);
            case 1:
                return onChangeLoadingState( i2);
            case 2:
                return onChangeAuthorizedView( i2);
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
            return false;
        }
    }
}
