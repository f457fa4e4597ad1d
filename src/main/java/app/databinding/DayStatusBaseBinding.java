package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.DayStatus;

/**
 * Abstract base holding dayLabel; subclasses bind mDayStatus and mDayStatusText onto it.
 */
public abstract class DayStatusBaseBinding extends y1.p_2 {

    public final AppCompatTextView dayLabel;
    public DayStatus mDayStatus;
    public String mDayStatusText;

    public DayStatusBaseBinding(View rootView, AppCompatTextView dayLabel) {
        super(0, rootView, null);
        // initialize
        this.dayLabel = dayLabel;
    }

    public abstract void setDayText(String item);
}
