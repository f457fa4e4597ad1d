/*
 * Binds a tabbed screen layout whose root holds a bottom tab bar and a pager; nothing in it is
 * bound to data, so the constructor only maps the views, registers the binding on the root and
 * requests one pass that clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.valsavel.mobileapp.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class MainScreenBinding2 extends MainTabsBinding {

    /**
     * Slots for views found by id: the pager lands in slot 3 and the tab bar in slot 4, with slot
     * 0 left for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;


    static {
        VIEWS_WITH_IDS.put(R.id.separator1, 1);
        VIEWS_WITH_IDS.put(R.id.guideLineHorizontal9percent, 2);
        VIEWS_WITH_IDS.put(R.id.viewpager, 3);
        VIEWS_WITH_IDS.put(R.id.bottomTabLayout, 4);
    }


    public MainScreenBinding2(View view) {
        // maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    private MainScreenBinding2(View view, Object[] bindings) {
        super(view, (TabLayout) bindings[4],
                (ConstraintLayout) bindings[0], (ViewPager2) bindings[3]);

        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the rebind-all bit here; hasPendingBindings stays true until
            // executeBindings clears it.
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object data, int fieldId) {
        return false;
    }
}
