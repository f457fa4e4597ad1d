/*
 * Takes the hour and minute chosen in the early release time picker and stores them in the pickup
 * view model if they lie in the future. The picked time is applied to today's date. A future time
 * is saved both as "hh:mm aa" text and as a Date and sets isAllSelected; a past time posts an
 * error and clears both flags.
 */
package app.pickup;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.valsavel.mobileapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import core.Checks;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final PickupModeFragment owner;

    public TimeSetListener(Calendar calendar, PickupModeFragment owner) {
        this.calendar = calendar;
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minutes) {
        PickupModeFragment fragment = owner;
        Checks.checkNotNullParameter(fragment, "this$0");
        Date currentTime = new Date();
        // Resets the date to today, discarding whatever date the button parse left. The current
        // seconds are kept: at 14:20:45, picking 14:20 gives 14:20:45, which is not after the
        // fresh now and is rejected.
        calendar.setTime(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        PickupViewModel model = fragment.getViewModel();
        Date time = calendar.getTime();
        model.getClass();
        if (time != null) {
            // Only a time later than now is accepted for the early release
            if (time.after(new Date())) {
                // Uses the same pattern QueueCallback uses to parse the button text.
                DateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                model.getSelectedDays().setValue(format.format(time));
                model.isAllSelected().setValue(Boolean.TRUE);
                model.isFlagged.setValue(time);
            } else {
                model.getErrorMessageView().postEvent(R.string.add_or_edit_early_release_select_time_error);
                model.isAllSelected().setValue(Boolean.FALSE);
                // Clears the stored Date so that an earlier valid choice does not survive a
                // rejected one.
                model.isFlagged.setValue(null);
            }
        }
    }
}
