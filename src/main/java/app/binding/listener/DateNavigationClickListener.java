/*
 * Handles a click in one of two ways, chosen by the kind given at construction. Kind 0 passes the
 * stored index to a ClickHandler target. Any other kind treats the index as the first argument of
 * Material's Month.create, with the current month's month field as the second, so it acts on a
 * year picked in a date picker's year grid. For that path the target must hold a MaterialCalendar
 * in a field named materialCalendar. The listener clamps the new month to the calendar
 * constraints, moves the calendar there and switches its selector.
 */
package app.binding.listener;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DateNavigationClickListener implements View.OnClickListener {

    /**
     * The fields are set once here and never change: kind picks the branch in onClick and index is
     * the value that branch uses.
     */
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
        // Kind 0 requires the target to be a ClickHandler. Any other kind requires a target with a
        // materialCalendar field, or the lookup throws and is wrapped below.
        switch (kind) {
            case 0:
                ((ClickHandler) target).onItemClick(index);
                return;
            default:
                // Material's YearGridAdapter, Month and the calendar's month and selector members are
                // package-private, so they are reached by reflection.
                try {
                    Field calendarField = target.getClass().getDeclaredField("materialCalendar");
                    calendarField.setAccessible(true);
                    MaterialCalendar<?> calendarView = (MaterialCalendar<?>) calendarField.get(target);
                    Class<?> monthClass = Class.forName("com.google.android.material.datepicker.Month");
                    // Only the month part of the current month is kept, so picking a year keeps
                    // the visible month: viewing March and clicking index 2024 gives March 2024.
                    Object current = access(MaterialCalendar.class.getDeclaredMethod("getCurrentMonth")).invoke(calendarView);
                    Field monthField = access(monthClass.getDeclaredField("month"));
                    Comparable selected = (Comparable) access(monthClass.getDeclaredMethod("create", int.class, int.class))
                            .invoke(null, index, monthField.getInt(current));
                    CalendarConstraints constraints = (CalendarConstraints) access(MaterialCalendar.class.getDeclaredMethod("getCalendarConstraints")).invoke(calendarView);
                    Comparable start = (Comparable) access(CalendarConstraints.class.getDeclaredMethod("getStart")).invoke(constraints);
                    // Keep the selected month within the constraint bounds
                    if (selected.compareTo(start) < 0) {
                        selected = start;
                    } else {
                        // End is read only when the new month is not before start. A month past
                        // end is replaced by end, so a year beyond the range lands on the last
                        // allowed month.
                        Comparable end = (Comparable) access(CalendarConstraints.class.getDeclaredMethod("getEnd")).invoke(constraints);
                        if (selected.compareTo(end) > 0) {
                            selected = end;
                        }
                    }
                    access(MaterialCalendar.class.getDeclaredMethod("setCurrentMonth", monthClass)).invoke(calendarView, selected);
                    Class<?> selectorClass = Class.forName("com.google.android.material.datepicker.MaterialCalendar$CalendarSelector");
                    // The first declared CalendarSelector constant is passed, after the month has
                    // been set.
                    access(MaterialCalendar.class.getDeclaredMethod("setSelector", selectorClass)).invoke(calendarView, selectorClass.getEnumConstants()[0]);
                } catch (ReflectiveOperationException e) {
                    // Any missing member or failed call becomes an unchecked
                    // IllegalStateException, so a mismatch with the library's internal members
                    // crashes the click rather than being ignored.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

    /**
     * Turns off access checks on the passed member itself and returns it, so a lookup can chain
     * straight into get or invoke.
     */
    private static <T extends java.lang.reflect.AccessibleObject> T access(T member) {
        member.setAccessible(true);
        return member;
    }
}
