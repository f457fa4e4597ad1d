/*
 * Binds a NotificationsViewModel to a list screen: loadingState sits in observable slot 0 and the
 * items LiveData in slot 1, and their changes mark dirty bits 0x1 and 0x2. executeBindings turns
 * loading into the body's visibility and the items list into the recycler and title visibilities,
 * writing each view only when its mask matches. Bit 0x8 is set by the constructor, so every mask
 * matches on the first pass, and that pass also attaches the header click that triggers the view
 * model's event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import com.valsavel.mobileapp.R;

import notifications.NotificationsViewModel;

import java.util.List;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

public final class SwipeListBindingImpl extends SwipeListBinding implements ClickHandler {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final DateNavigationClickListener clickListener;
    public long dirtyFlags = -1L;

    static {
        // Seven views found by id take slots 5 to 11; the tagged root, body, header, title and
        // recycler take slots 0 to 4.
        viewIdIndex.put(R.id.customHeaderView, 5);
        viewIdIndex.put(R.id.progress, 6);
        viewIdIndex.put(R.id.ivBack, 7);
        viewIdIndex.put(R.id.tvBack, 8);
        viewIdIndex.put(R.id.tvNotificationsTitle, 9);
        viewIdIndex.put(R.id.tvNotificationsDescription, 10);
        viewIdIndex.put(R.id.swipeRefresh, 11);
    }

    public SwipeListBindingImpl(View root) {
        this(root, mapBindings(null, root, 12, null, viewIdIndex));
    }

    // The views are mapped once and passed on to the base constructor.
    private SwipeListBindingImpl(View root, Object[] bindings) {
        // Only the swipe-refresh layout comes from the id map, which is why it is not among the
        // views whose tags are cleared below.
        super(root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[11],
                (AppCompatTextView) bindings[3]);

        headerLayout.setTag(null);
        bodyLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        clickListener = new DateNavigationClickListener(1, 0, this);
        synchronized (this) {
            // Sets only the initial-bind bit, replacing the -1 field default.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int mask) {
        onClickEvent(mask);
    }

    public final void onClickEvent(int mask) {
        NotificationsViewModel vm = viewModel;
        if (vm != null) {
            // A null view model makes the click a no-op; once a view model is set, mutableEvents
            // is dereferenced without a check.
            vm.mutableEvents.trigger();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        NotificationsViewModel vm = viewModel;
        List<Object> items = null;
        int bodyVisibility = 0;
        int recyclerVisibility = 0;
        int titleVisibility = 0;
        ObservableBoolean loadingFlag = null;

        if ((flags & 0x000FL) != 0L) {
            // 0x000D is the loading bit plus 0x4 and 0x8.
            long logFlags = flags & 0x000DL;
            if (logFlags != 0L) {
                loadingFlag = vm != null ? vm.loadingState : null;
                updateRegistration(0, loadingFlag);
                boolean isLoading = loadingFlag != null && loadingFlag.get();
                if (logFlags != 0L) {
                    flags |= isLoading ? 128L : 64L;
                }
                // The body is VISIBLE (0) only while loading is true; without a view model it is
                // GONE (8).
                bodyVisibility = isLoading ? 0 : 8;
            }

            logFlags = flags & 0x000EL;
            MutableLiveData itemsLiveData = null;
            if (logFlags != 0L) {
                itemsLiveData = vm != null ? vm.items : null;
                updateLiveDataRegistration(1, itemsLiveData);
                items = itemsLiveData != null ? (List<Object>) itemsLiveData.getValue() : null;
                // A null list does not count as empty here, so a null items value leaves the
                // recycler visible and the title gone.
                boolean isEmpty = items != null && items.isEmpty();
                if (logFlags != 0L) {
                    flags |= isEmpty ? 0x220L : 0x110L;
                }
                // Example: an empty list gives recycler GONE and title VISIBLE, and a list of two
                // items gives the reverse.
                recyclerVisibility = isEmpty ? 8 : 0;
                titleVisibility = isEmpty ? 0 : 8;
            }
        }

        if ((flags & 0x0008L) != 0L) {
            // Attached on the pass whose snapshot carries the initial-bind bit.
            headerLayout.setOnClickListener(clickListener);
        }

        if ((flags & 0x000DL) != 0L) {
            bodyLayout.setVisibility(bodyVisibility);
        }

        if ((flags & 0x000EL) != 0L) {
            recyclerView.setVisibility(recyclerVisibility);
            titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int flag) {
        // Slot 0 holds the loadingState registration even though its handler is named
        // onChangeItems, and it marks 0x1; slot 1 is the items LiveData and marks 0x2. Only
        // property id 0 counts, and returning true asks for a rebind.
        switch (field) {
            case 0:
                return onChangeItems(flag);
            case 1: {
                boolean changed = false;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeItems(int flag) {
        if (flag == 0L) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
