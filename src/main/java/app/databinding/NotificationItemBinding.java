/*
 * Binds a notification list item with a count view and three text views taken from the mapped
 * layout; the item has no bound expressions, so its bind pass only clears the flag set at
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomNotificationCountView;

import androidx.databinding.ViewDataBinding;

public final class NotificationItemBinding extends NotificationCountBinding {

    /**
     * Every child view is found by id; mapBindings sizes the array to 7, so slots 1 to 6 come from
     * this table and slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;


    static {
        VIEWS_WITH_IDS.put(R.id.ivLogo, 1);
        VIEWS_WITH_IDS.put(R.id.customViewNotificationCount, 2);
        VIEWS_WITH_IDS.put(R.id.constraint, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
        VIEWS_WITH_IDS.put(R.id.tvDescription, 5);
        VIEWS_WITH_IDS.put(R.id.tvCarInformation, 6);
    }

    public NotificationItemBinding(View view) {
        // maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    private NotificationItemBinding(View view, Object[] bindings) {
        // Order matters: the superclass takes the count view, then the car information,
        // description and title texts, which are slots 2, 6, 5 and 4 here.
        super(view, (CustomNotificationCountView) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);

        // on below use first ( ( View ) bindings[0] ) object
        // is ROOT View
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
