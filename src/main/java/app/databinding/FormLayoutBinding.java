package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.BusSelectionViewModel;

import com.valsavel.mobileapp.presentation.widgets.CustomRadioWithTextView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valsavel.mobileapp.R;

/**
 * Base class for the form layout binding. The views are final and set once; viewModel is the one
 * field that can change after construction.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
    /**
     * This is assigned in the static block rather than inline, so it is not a compile-time
     * constant. Reads go through the field at run time, and it cannot be used as a switch case
     * label.
     */
    public static final int DEFAULT_VALUE;
    public BusSelectionViewModel viewModel;
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final NestedScrollView containerLayout;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CustomRadioWithTextView firstOption;
    public final Group optionsGroup;
    public final CustomRadioWithTextView secondOption;
    public final CustomRadioWithTextView thirdOption;
    public final ConstraintLayout footerLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final AppCompatTextView firstTitle;
    public final AppCompatTextView secondTitle;
    public final AppCompatTextView thirdTitle;
    public final AppCompatTextView fourthTitle;
    public final AppCompatTextView fifthTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional and many share a type: two buttons, two ConstraintLayout, three
     * CustomRadioWithTextView, three RecyclerView and five AppCompatTextView. Reordering any of
     * these still compiles but binds the wrong views.
     */
    public FormLayoutBinding(View view, AppCompatButton cancelButton, AppCompatButton okButton,
                             NestedScrollView containerLayout, ConstraintLayout contentLayout,
                             CoordinatorLayout coordinatorLayout, CustomRadioWithTextView firstOption,
                             Group optionsGroup, CustomRadioWithTextView secondOption,
                             CustomRadioWithTextView thirdOption, ConstraintLayout footerLayout,
                             RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
                             AppCompatTextView firstTitle, AppCompatTextView secondTitle,
                             AppCompatTextView thirdTitle, AppCompatTextView fourthTitle,
                             AppCompatTextView fifthTitle) {
        super(null, view, 8);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.firstOption = firstOption;
        this.optionsGroup = optionsGroup;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.footerLayout = footerLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTitle = fifthTitle;
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_or_edit_bus_rostering, root, attachToRoot, null);
    }
}
