/*
 * Holds one bus row's view; the adapter assigns the binding right after construction.
 */
package app.bus;

import android.view.View;

import app.databinding.AbstractBusBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BusViewHolder extends RecyclerView.ViewHolder {
    public AbstractBusBinding binding;

    public BusViewHolder(View view) {
        super(view);
    }
}
