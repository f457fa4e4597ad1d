/*
 * RecyclerView row holder for one notification item; it keeps its binding so the row's views can
 * be updated when the row is bound.
 */
package notifications;

import app.databinding.NotificationItemBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final NotificationItemBinding2 binding;

    public ItemViewHolder(NotificationItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
