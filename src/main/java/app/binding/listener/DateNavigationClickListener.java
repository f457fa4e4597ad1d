package app.binding.listener;

import android.view.View;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.Calendar;

/**
 * One listener class serves two click behaviours. The kind value decides the action and how target
 * is cast, so a kind paired with the wrong target type fails with ClassCastException on click.
 */
public final class DateNavigationClickListener implements View.OnClickListener {

    public DateNavigationClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public final int index;
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        // Any kind other than 0 takes the clamping branch.
        switch (kind) {
            case 0:
                ((ClickHandler) target).onItemClick(index);
                return;
            default:
                w_2 adapter = (w_2) target;
                n_2 selected = n_2.a(index, adapter.d.b1.X);
                k_2 calendarView = adapter.d;
                c_2 constraints = calendarView.a1;
                n_2 start = constraints.s;
                Calendar startTime = start.s;
                Calendar selectedTime = selected.s;
                // Keep the selected month within the constraint bounds
                if (selectedTime.compareTo(startTime) < 0) {
                    selected = start;
                } else {
                    // The end bound is checked only when the selection is not before the start, so
                    // at most one bound replaces it.
                    n_2 end = constraints.X;
                    if (selectedTime.compareTo(end.s) > 0) {
                        selected = end;
                    }
                }
                calendarView.U(selected);
                calendarView.V(1);
                return;
        }
    }
}
