/*
 * Abstract holder for a screen's views: two buttons, a checkbox, a scroll view, two lists, a title
 * and three layouts, plus the view model the concrete binding reads.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.queuemode.RemoveScheduleForTodayViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBindingBase extends ViewDataBinding {
    /**
     * Assigning this field neither marks a dirty bit nor requests a rebind.
     */
    public RemoveScheduleForTodayViewModel viewModel;
    public final AppCompatButton saveButton;
    public final AppCompatButton cancelButton;
    public final AppCompatCheckBox rememberCheckBox;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final AppCompatTextView titleText;

    public SettingsScreenBindingBase(View view, AppCompatButton saveButton, AppCompatButton cancelButton, AppCompatCheckBox rememberCheckBox, NestedScrollView scrollView, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout footerLayout, RecyclerView firstList, RecyclerView secondList, AppCompatTextView titleText) {
        // Unlike the other bases, this reserves four local-field slots, which the framework uses
        // to register listeners on observable values the subclass tracks; changes in those values
        // reach the subclass through onFieldChange.
        super(null, view, 4);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.rememberCheckBox = rememberCheckBox;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
    }

    public static final int DEFAULT_ID = 0;
}
