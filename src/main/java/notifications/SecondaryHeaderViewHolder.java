/*
 * Binds the text of a secondary day header inside the unread section. A date matching yesterday
 * shows a localized yesterday label, and any other date shows a long date with month name, day and
 * year. There is no today case, because the grouping gives today's unread items no secondary
 * header.
 */
package notifications;

import app.databinding.SingleTextBinding2;
import app.databinding.TextItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.NotificationSecondaryHeader;

import dates.DateUtils2;

import java.util.Calendar;
import java.util.Date;

public final class SecondaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextItemBinding binding;

    public SecondaryHeaderViewHolder(TextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindSecondaryHeader(NotificationSecondaryHeader header) {
        TextItemBinding binding = this.binding;

        Date parsedDate = DateUtils2.parseDate(header.getDate());
        Number time = parsedDate != null ? parsedDate.getTime() : null;

        // If the date is missing or fails to parse, the text stays null.
        String headerText = null;

        if (time != null) {
            long timeMillis = time.longValue();

            // Yesterday is computed from the current clock at bind time, by stepping back one
            // calendar day.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);

            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(timeMillis);

            if (DateUtils2.isSameDay(day, yesterday)) {
                headerText = binding.getRoot().getContext().getString(R.string.activity_notifications_yesterday);
            } else {
                headerText = DateUtils2.formatDate("MMMM dd, yyyy", timeMillis);
            }
        }

        // Sets the bound text, marks it dirty and refreshes the binding right away.
        SingleTextBinding2 singleTextBinding = (SingleTextBinding2) binding;
        singleTextBinding.text = headerText;

        synchronized (singleTextBinding) {
            singleTextBinding.mDirtyFlags |= 1;
        }

        singleTextBinding.notifyPropertyChanged(50);
        binding.executePendingBindings();
    }

}
