/*
 * Binds a toolbar layout with a back icon and a title but no bound values, so a binding pass only
 * clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;

public final class ToolbarBinding extends IconTextBinding {

    // View id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.ivImageBack, 1);
        VIEW_ID_MAP.put(R.id.tvTitle, 2);
    }

    public long mDirtyFlags = -1;

    public ToolbarBinding(View view) {
        // Three slots: the root at 0, the icon at 1 and the title at 2, the last two found through
        // the id map.
        this(view, mapBindings(null, view, 3, null, VIEW_ID_MAP));
    }

    private ToolbarBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2] );

        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // The single initial bit makes hasPendingBindings report true once, until the first
            // pass clears it.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized( this){
            if( (this.mDirtyFlags) != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized( this) {
            // There is nothing to write; clearing the bits ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int field, Object obj, int value) {
        return false;
    }
}
