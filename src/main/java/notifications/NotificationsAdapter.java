/*
 * Backs a RecyclerView with one flat list that mixes two header kinds and notification rows.
 * getItemViewType picks a view type from each element's class, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the element back by the holder's class,
 * so an element and its holder must agree.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotificationItemBinding2;
import app.databinding.NotificationItemBinding3;
import app.databinding.TextItemBinding;
import app.databinding.TextItemBindingBase2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Notification;
import com.valsavel.mobileapp.domain.model.NotificationMainHeader;
import com.valsavel.mobileapp.domain.model.NotificationSecondaryHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications list in the order the view model grouped it: main headers (the unread count
 * or a read day), secondary day headers and the notifications themselves.
 */
public final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type numbers are only compared within this adapter, so any distinct values work.
     */
    private static final int MAIN_HEADER = 0;
    private static final int SECONDARY_HEADER = 1;
    private static final int ITEM = 2;

    // Replaced as a whole by the screen, which then tells the adapter the data changed.
    public List items = new ArrayList();

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof NotificationMainHeader) {
            return MAIN_HEADER;
        }
        // Anything that is not a header becomes a notification row, so an unknown element fails
        // only later, at bind time, with a ClassCastException.
        return item instanceof NotificationSecondaryHeader ? SECONDARY_HEADER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MAIN_HEADER:
                return new MainHeaderViewHolder((TextItemBindingBase2) DataBindingUtil.inflate(inflater,
                        R.layout.list_item_notification_main_header, parent, false));
            case SECONDARY_HEADER:
                return new SecondaryHeaderViewHolder((TextItemBinding) DataBindingUtil.inflate(inflater,
                        R.layout.list_item_notification_secondary_header, parent, false));
            // The default branch also covers ITEM, so a new view type without its own case gets a
            // notification row.
            default:
                return new ItemViewHolder((NotificationItemBinding2) DataBindingUtil.inflate(inflater,
                        R.layout.list_item_notification, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Casting by holder class relies on the element at this position still being the same kind
        // as when the holder was made, which holds only if the screen notifies the adapter after
        // replacing items.
        if (holder instanceof MainHeaderViewHolder) {
            ((MainHeaderViewHolder) holder).bindMainHeader((NotificationMainHeader) item);
        } else if (holder instanceof SecondaryHeaderViewHolder) {
            ((SecondaryHeaderViewHolder) holder).bindSecondaryHeader((NotificationSecondaryHeader) item);
        } else {
            // The row holder binds nothing itself: the notification goes into its binding here.
            NotificationItemBinding3 binding = (NotificationItemBinding3) ((ItemViewHolder) holder).binding;
            binding.notification = (Notification) item;
            // Assigning the field directly skips the generated setter, so bit 1 of the dirty flags
            // is raised here by hand to mark the notification as changed.
            synchronized (binding) {
                binding.mDirtyFlags |= 1;
            }
            // Binds at once rather than on the next frame, so a recycled row never shows its
            // previous notification.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
