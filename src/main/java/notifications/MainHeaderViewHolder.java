/*
 * Binds the text of a main section header in the notifications list. A header with a count gets a
 * pluralized unread-count line; otherwise its date becomes a today label, a yesterday label or a
 * long formatted date. The chosen text is written straight into the binding and flushed at once.
 */
package notifications;

import android.content.Context;

import app.databinding.SingleTextBinding;
import app.databinding.TextItemBindingBase2;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.NotificationMainHeader;

import dates.DateUtils2;

import java.util.Calendar;
import java.util.Date;

public final class MainHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextItemBindingBase2 binding;

    public MainHeaderViewHolder(TextItemBindingBase2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindMainHeader(NotificationMainHeader header) {
        TextItemBindingBase2 binding = this.binding;

        Context context = binding.getRoot().getContext();
        String headerText;

        if (header.getCount() != null) {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so a count of 3 selects the plural text and fills it with 3.
            headerText = context.getResources()
                    .getQuantityString(R.plurals.activity_notifications_new, header.getCount(), header.getCount());

        } else {
            Date parsedDate = DateUtils2.parseDate(header.getDate());
            Number time = parsedDate != null ? parsedDate.getTime() : null;

            if (time != null) {
                long timeMillis = time.longValue();

                if (DateUtils2.isToday(timeMillis)) {
                    headerText = context.getString(R.string.activity_notifications_today);

                } else {
                    // Yesterday is taken from the current clock at bind time, so the same header
                    // can read differently if it is rebound after midnight.
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);

                    Calendar day = Calendar.getInstance();
                    day.setTimeInMillis(timeMillis);

                    if (DateUtils2.isSameDay(day, yesterday)) {
                        headerText = context.getString(R.string.activity_notifications_yesterday);

                    } else {
                        headerText = DateUtils2.formatDate("MMMM dd, yyyy", timeMillis);
                    }
                }

            } else {
                // A missing or unparseable date leaves the header with null text rather than a
                // placeholder.
                headerText = null;
            }
        }

        // Sets the bound text, marks it dirty and refreshes the binding right away.
        SingleTextBinding singleTextBinding = (SingleTextBinding) binding;
        singleTextBinding.mText = headerText;

        synchronized (singleTextBinding) {
            singleTextBinding.dirtyFlags |= 1;
        }

        singleTextBinding.notifyPropertyChanged(50);
        binding.executePendingBindings();
    }

}
