/*
 * RecyclerView view holder for the pickup list header; VIEW_TYPE is zero, and callers assign the
 * public binding after construction.
 */
package app.pickup;

import android.view.View;

import app.databinding.PickupModeBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class PickupHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public PickupModeBinding2 binding;

    static {
        VIEW_TYPE = 0;
    }

    public PickupHeaderViewHolder(View view) {
        super(view);
    }
}
