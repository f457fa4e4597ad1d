/*
 * Holds one day row's view; the adapter sets the binding right after construction, and ITEM_TYPE
 * is zero.
 */
package app.bus;

import android.view.View;

import app.databinding.ContentRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DayBusViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public ContentRowBinding binding;

    public DayBusViewHolder(View view) {
        super(view);
    }
}
