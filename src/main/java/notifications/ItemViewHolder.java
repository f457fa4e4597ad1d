package notifications;

import app.databinding.NotificationItemBinding2;

import c5.b1_2;

/**
 * Only keeps the row binding and binds no data itself.
 */
public final class ItemViewHolder extends b1_2 {

    public final NotificationItemBinding2 binding;

    public ItemViewHolder(NotificationItemBinding2 binding) {
        super(binding.i0);
        this.binding = binding;
    }

}
