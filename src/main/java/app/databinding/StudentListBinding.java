/*
 * Binds a card holding a student list and one text view; the header string is copied into that
 * text view when its dirty bit or the rebind-all bit is set, and the list is only handed to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class StudentListBinding extends ListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    // The schedule mode holder writes the header text here before it rebinds.
    public String headerText;


    static {
        // The list is found by its id in slot 2; the text view in slot 1 comes from its binding
        // tag, and the card is slot 0.
        VIEWS_WITH_IDS.put(R.id.rvStudents, 2);
    }


    public StudentListBinding(View view) {
        // maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private StudentListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);

        // on below use first ( ( View ) bindings[0] ) object
        // is ROOT View
        ((CardView) bindings[0]).setTag(null);
        this.emptyStateText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is rebind-all and bit 1 is the header, so mask 3 in executeBindings passes on
            // the first bind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String headerText = this.headerText;
        // Writing headerText sets no bit and schedules nothing, so new text shows only on a pass
        // whose flags already hit mask 3; the text goes to the view held as emptyStateText.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyStateText, headerText);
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
