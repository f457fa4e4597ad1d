/*
 * Holds the header title and the two lists of a days list item, with mStudentName as the source of
 * the title; because the super call passes 0, nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class DaysListBinding extends ViewDataBinding {

    public final AppCompatTextView headerTitle;
    public final RecyclerView driversList;
    public final RecyclerView daysList;
    public String mStudentName;

    /**
     * The arguments arrive as days list, drivers list and title, which the subclass fills from
     * layout slots 3, 2 and 1.
     */
    public DaysListBinding(View rootView, RecyclerView daysList,
            RecyclerView driversList, AppCompatTextView headerTitle) {
        super(null, rootView, 0);
        // initialize
        this.daysList = daysList;
        this.driversList = driversList;
        this.headerTitle = headerTitle;
    }
}
