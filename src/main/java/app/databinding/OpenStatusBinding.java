/*
 * Binds a location permission prompt whose button and image forward taps to a view model. Two
 * click listeners are built with ids 1 and 2 and this binding as their ClickHandler, and onClick
 * maps id 1 to the coarse and id 2 to the precise permission event. executeBindings attaches both
 * listeners on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.location.LocationRequestViewModel;

import com.valsavel.mobileapp.R;

public final class OpenStatusBinding extends ImageTextBaseBinding implements ClickHandler {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;
    public final DateNavigationClickListener onFirstClickListener;
    public final DateNavigationClickListener onSecondClickListener;

    @Override
    public void onClick(int i) {
        if (i == 1) {
            LocationRequestViewModel locationRequestViewModel = this.viewModel;
            if (locationRequestViewModel != null) {
                locationRequestViewModel.coarsePermissionEvent.run();
            }
        } else if (i == 2) {
            LocationRequestViewModel locationRequestViewModel2 = this.viewModel;
            if (locationRequestViewModel2 != null) {
                locationRequestViewModel2.precisePermissionEvent.run();
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        // Slots 3 to 7 are found by these ids, and slots 0 to 2 come from binding tags. Slot 5,
        // the title, is the text view handed to the base class.
        sparseIntArray.put(R.id.ivImage, 3);
        idToIndex.put(R.id.tvDescription, 4);
        idToIndex.put(R.id.tvTitle, 5);
        idToIndex.put(R.id.tvOnlyWhenOpen, 6);
        idToIndex.put(R.id.tvOnlyWhenOpenDescription, 7);
    }

    public OpenStatusBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 8, null, idToIndex));
    }

    private OpenStatusBinding(View rootView, Object[] bindings) {
        super(rootView,
                (AppCompatButton) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;

        this.button.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // These ids must match the branches in onClick: the button's listener uses 1 (coarse) and
        // the image's listener uses 2 (precise).
        this.onFirstClickListener = new DateNavigationClickListener(1, 0, this);
        this.onSecondClickListener = new DateNavigationClickListener(2, 0, this);

        synchronized (this) {
            // Bit 2 is set only here, so the listeners are attached once, on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 2L) != 0L) {
            button.setOnClickListener(onFirstClickListener);
            imageView.setOnClickListener(onSecondClickListener);
        }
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
