package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list and its empty-state text. labelText is not set here and starts as null.
 */
public abstract class ListBinding extends y1.p_2 {

    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
    public final androidx.appcompat.widget.AppCompatTextView emptyStateText;

    public String labelText;

    public ListBinding(View view, RecyclerView itemRecyclerView, AppCompatTextView emptyStateText) {
        super(0, view, null);
        this.itemRecyclerView = itemRecyclerView;
        this.emptyStateText = emptyStateText;
    }
}
