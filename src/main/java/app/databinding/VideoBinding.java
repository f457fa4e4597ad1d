/*
 * Finds the player view of a video layout by id and binds nothing to it; the dirty flag only marks
 * a pending pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.valsavel.mobileapp.R;

public final class VideoBinding extends AbstractVideoBinding {
    public static final SparseIntArray ACTION_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ACTION_IDS = sparseIntArray;
        // Slot 1 becomes playerView; the guideline in slot 2 is collected but not kept in a field.
        sparseIntArray.put(R.id.videoView, 1);
        sparseIntArray.put(R.id.guideLineHorizontal, 2);
    }

    public VideoBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, ACTION_IDS));
    }

    private VideoBinding(View view, Object[] objArr) {
        super(view, (PlayerView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value would do here, since executeBindings just resets it to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
