/*
 * Holds the day label and the DayStatus and text that a day item shows; subclasses implement
 * setDayText and the binding that turns these fields into the label's text and colour.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.DayStatus;
import androidx.databinding.ViewDataBinding;

public abstract class DayStatusBaseBinding extends ViewDataBinding {

    public final AppCompatTextView dayLabel;
    public DayStatus mDayStatus;
    public String mDayStatusText;

    public DayStatusBaseBinding(View rootView, AppCompatTextView dayLabel) {
        super(null, rootView, 0);
        // initialize
        this.dayLabel = dayLabel;
    }

    public abstract void setDayText(String item);
}
