/*
 * Collects the title, switch and arrow views of a settings row by layout id and binds no data.
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false after a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.R;

public final class SettingSwitchBinding extends AbstractSettingSwitchBinding {
    /**
     * These ids let mapBindings find the views without binding tags. The slot numbers fix the
     * constructor casts: 1 is the title, 2 the switch, and 3 the arrow used as iconView.
     */
    public static final SparseIntArray ACTION_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ACTION_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.switchComponent, 2);
        sparseIntArray.put(R.id.ivArrow, 3);
    }

    public SettingSwitchBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, ACTION_IDS));
    }

    private SettingSwitchBinding(View view, Object[] objArr) {
        super(view, (AppCompatImageView) objArr[3], (SwitchCompat) objArr[2], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit is set so the first requested pass runs and then clears it.
            this.dirtyFlags = 1L;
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
