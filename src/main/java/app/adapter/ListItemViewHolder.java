/*
 * RecyclerView holder wrapping an item view; the constructor leaves its public binding field null
 * until something assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.EarlyReleaseBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public EarlyReleaseBinding binding;

    public ListItemViewHolder(View view) {
        super(view);
    }
}
