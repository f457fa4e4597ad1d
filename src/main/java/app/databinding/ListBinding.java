/*
 * Holds a list layout's RecyclerView and text view plus a label string, and passes ViewDataBinding
 * zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
    public final androidx.appcompat.widget.AppCompatTextView emptyStateText;

    /**
     * A plain field: assigning it schedules no rebind and notifies nothing by itself.
     */
    public String labelText;

    // The root view under the name the schedule row reads it by.
    public final View root;

    public ListBinding(View view, RecyclerView itemRecyclerView, AppCompatTextView emptyStateText) {
        super(null, view, 0);
        this.itemRecyclerView = itemRecyclerView;
        this.emptyStateText = emptyStateText;
        this.root = view;
    }
}
