/*
 * Drives a sheet layout from a LocationPopupViewModel. Six observables on the view model
 * (retryEnabled, loadingState, lastUpdateTime, zoneResults, statusMessage and schools) are
 * registered in slots 0 to 5, and a change in slot n sets dirty bit 1 << n through onFieldChange.
 * executeBindings snapshots and clears the dirty mask, reads only the observables whose bits are
 * set, and turns them into visibilities, text and counts. It then writes each view only when that
 * view's mask matches. Bit 0x80 is set by the constructor, so the first pass binds every view and
 * attaches the confirm button's click, which cancels the location popup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.CountBindingAdapter;
import app.release.school.LocationPopupViewModel;
import com.valsavel.mobileapp.R;
import androidx.databinding.ObservableBoolean;

import java.util.List;

public final class BarrierProgressBindingImpl extends DismissalSheetBaseBinding implements ClickHandler {
    /**
     * Maps the ids of the progress and barrier views to binding slots 8 and 9; the views cast in
     * the private constructor take slots 0 to 7.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final DateNavigationClickListener clickListener;
    /**
     * Bit n (0 to 5) marks observable slot n as changed, and bit 0x80 requests a full first bind;
     * higher bits are only ever added to the local snapshot inside executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.progress, 8);
        viewIdIndex.put(R.id.barrier, 9);
    }

    public BarrierProgressBindingImpl(View root) {
        // Ten slots in all: the eight views read in the private constructor plus the two id-mapped
        // views.
        this(root, mapBindings(null, root, 10, null, viewIdIndex));
    }

    // The views are mapped once and passed on to the base constructor.
    private BarrierProgressBindingImpl(View root, Object[] bindings) {
        super(
                root,
                (AppCompatButton) bindings[1],
                (Group) bindings[6],
                (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3]);

        // The layout tags are cleared once mapBindings has used them to find the views.
        confirmButton.setTag(null);
        emptyGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        statusText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so the root can be resolved
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // The listener calls back into onClick on this binding and is attached to the confirm
        // button during the first pass.
        clickListener = new DateNavigationClickListener(1, 0, this);
        synchronized (this) {
            // Replaces the -1 field default with only the initial-bind bit; every view's mask
            // includes 0x80, so the first executeBindings writes every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int mask) {
        // Reads the view model once; with none set, the click does nothing.
        LocationPopupViewModel vm = mViewModel;
        if (vm != null) {
            vm.cancelLocationPopup();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing the mask under the lock means a change arriving during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LocationPopupViewModel vm = mViewModel;
        int statusVisibility;
        int emptyVisibility;
        String titleValue;
        Integer zoneResultsValue;
        boolean hasZoneResults;
        Integer schoolsValue;
        int recyclerVisibility;
        boolean loading;
        ObservableBoolean loadingState;

        // 0x00FF covers the six observable bits plus 0x40 and 0x80; if none is set, every value
        // falls back to the defaults in the else branch.
        if ((flags & 0x00FFL) != 0L) {
            long logFlags = flags & 0x00C1L;
            if (logFlags != 0L) {
                ObservableBoolean retryEnabled = vm != null ? vm.retryEnabled : null;
                updateRegistration(0, retryEnabled);
                boolean retry = retryEnabled != null && retryEnabled.get();
                if (logFlags != 0L) {
                    flags |= retry ? 131072L : 65536L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: the status text shows only while
                // retryEnabled is true, and a missing view model or observable counts as false.
                statusVisibility = retry ? 0 : 8;
            } else {
                statusVisibility = 0;
            }

            logFlags = flags & 0x00C2L;
            if (logFlags != 0L) {
                loadingState = vm != null ? vm.loadingState : null;
                updateRegistration(1, loadingState);
                loading = loadingState != null && loadingState.get();
                if (logFlags != 0L) {
                    flags |= loading ? 32768L : 16384L;
                }
                // The empty group is visible only while loading is true; for example, loadingState
                // true gives emptyVisibility 0.
                emptyVisibility = loading ? 0 : 8;
            } else {
                loading = false;
                emptyVisibility = 0;
                loadingState = null;
            }

            if ((flags & 0x00C4L) != 0L) {
                MutableLiveData lastUpdateTime = vm != null ? vm.lastUpdateTime : null;
                updateLiveDataRegistration(2, lastUpdateTime);
                // The LiveData value is cast to String and used as the title text; a null view
                // model or value yields null text.
                titleValue = lastUpdateTime != null ? (String) lastUpdateTime.getValue() : null;
            } else {
                titleValue = null;
            }

            logFlags = flags & 0x00CAL;
            if (logFlags != 0L) {
                MutableLiveData zoneResults = vm != null ? vm.zoneResults : null;
                updateLiveDataRegistration(3, zoneResults);
                zoneResultsValue = zoneResults != null ? (Integer) zoneResults.getValue() : null;
                // Only null counts as no results, so a value of 0 still sets bit 0x2000, which
                // enables the footer check below.
                hasZoneResults = zoneResultsValue != null;
                if (logFlags != 0L) {
                    flags |= hasZoneResults ? 8192L : 4096L;
                }
            } else {
                zoneResultsValue = null;
                hasZoneResults = false;
            }

            if ((flags & 0x00D0L) != 0L) {
                MutableLiveData schools = vm != null ? vm.statusMessage : null;
                updateLiveDataRegistration(4, schools);
                // statusMessage supplies the Integer that is shown as the subtitle's count.
                schoolsValue = schools != null ? (Integer) schools.getValue() : null;
            } else {
                schoolsValue = null;
            }

            logFlags = flags & 0x00E0L;
            if (logFlags != 0L) {
                MutableLiveData progress = vm != null ? vm.schools : null;
                updateLiveDataRegistration(5, progress);
                // The recycler is visible whenever the schools list is non-null, even when that
                // list is empty.
                boolean hasProgress = (progress != null ? (List<?>) progress.getValue() : null) != null;
                if (logFlags != 0L) {
                    flags |= hasProgress ? 512L : 256L;
                }
                recyclerVisibility = hasProgress ? 0 : 8;
            } else {
                recyclerVisibility = 0;
            }
        } else {
            // These defaults are never written to views, because every view mask also lies inside
            // 0x00FF and fails when this branch runs.
            recyclerVisibility = 0;
            loading = false;
            statusVisibility = 0;
            zoneResultsValue = null;
            loadingState = null;
            emptyVisibility = 0;
            schoolsValue = null;
            titleValue = null;
            hasZoneResults = false;
        }

        // Once zone results are present, the footer also depends on the loading state.
        boolean showFooter;
        // Bit 0x2000 is added above only when zoneResults held a non-null value. The loading state
        // is read again here because, when only the zoneResults bit was dirty, the loading branch
        // above was skipped and left loading false.
        if ((flags & 0x2000L) != 0L) {
            if (vm != null) {
                loadingState = vm.loadingState;
            }
            updateRegistration(1, loadingState);
            if (loadingState != null) {
                loading = loadingState.get();
            }
            if ((flags & 0x00C2L) != 0L) {
                flags |= !loading ? 16384L : 32768L;
            }
            // The footer is a candidate only while not loading.
            showFooter = !loading;
        } else {
            showFooter = false;
        }

        long logFlags = flags & 0x00CAL;
        int footerVisibility;
        if (logFlags != 0L) {
            // Worked example: zoneResults 3 with loading false gives showFooter true and
            // footerVisibility 0; zoneResults null, or loading true, gives 8.
            if (!hasZoneResults) {
                showFooter = false;
            }
            if (logFlags != 0L) {
                flags |= showFooter ? 2048L : 1024L;
            }
            footerVisibility = showFooter ? 0 : 8;
        } else {
            footerVisibility = 0;
        }

        if ((flags & 0x0080L) != 0L) {
            // Attached on the pass whose snapshot carries bit 0x80.
            confirmButton.setOnClickListener(clickListener);
        }

        if ((flags & 0x00C2L) != 0L) {
            emptyGroup.setVisibility(emptyVisibility);
        }

        if ((flags & 0x00E0L) != 0L) {
            recyclerView.setVisibility(recyclerVisibility);
        }

        if ((flags & 0x00C4L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }

        if ((flags & 0x00D0L) != 0L) {
            // The subtitle and the footer both go through CountBindingAdapter.setCount with an
            // Integer that may be null.
            CountBindingAdapter.setCount(subtitleText, schoolsValue);
        }

        if ((flags & 0x00C8L) != 0L) {
            CountBindingAdapter.setCount(footerText, zoneResultsValue);
        }

        if ((flags & 0x00CAL) != 0L) {
            // This uses the union of the loading and zoneResults masks, because the footer
            // visibility depends on both.
            footerText.setVisibility(footerVisibility);
        }

        if ((flags & 0x00C1L) != 0L) {
            statusText.setVisibility(statusVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int flag) {
        // Each case maps observable slot n to dirty bit 1 << n. Only property id 0 counts, and
        // returning true tells the library to schedule a rebind.
        switch (field) {
            case 0:
                return onChangeHeader(flag);
            case 1:
                return onChangeDetails(flag);
            case 2:
                return onChangeTitle(flag);
            case 3:
                return onChangeCount(flag);
            case 4:
                return onChangeBadge(flag);
            case 5:
                // Slot 5, the schools list, is handled inline and marks bit 0x20.
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Slot 2, lastUpdateTime, maps to bit 0x4.
     */
    public final boolean onChangeTitle(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, zoneResults, maps to bit 0x8, which feeds both the footer count and the footer
     * visibility.
     */
    public final boolean onChangeCount(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, statusMessage, maps to bit 0x10.
     */
    public final boolean onChangeBadge(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, retryEnabled, maps to bit 0x1.
     */
    public final boolean onChangeHeader(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, loadingState, maps to bit 0x2, which drives the empty group and the footer.
     */
    public final boolean onChangeDetails(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
