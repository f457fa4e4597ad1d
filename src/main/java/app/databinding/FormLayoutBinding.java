/*
 * Declares the base binding for the bus rostering form layout, taking the root and eighteen views
 * from the subclass. All but secondList and thirdList are stored under two names, a generic one
 * and a layout-specific one, so code using either name reaches the same view objects. inflate
 * builds the binding from the fragment_add_or_edit_bus_rostering layout through the data binding
 * library. viewModel is a plain public field with no setter declared here.
 */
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

public abstract class FormLayoutBinding extends ViewDataBinding {
    /**
     * A blank final, so the static block below must assign it exactly once.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Assigning this field does not by itself schedule anything, because no code in this class
     * marks a rebind for it.
     */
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
    // The bus rostering binding names the views by their layout ids.
    public final AppCompatButton backButton;
    public final AppCompatButton saveButton;
    public final ConstraintLayout studentsLayout;
    public final CoordinatorLayout rootLayout;
    public final CustomRadioWithTextView notifyQueueRadio;
    public final Group studentsGroup;
    public final CustomRadioWithTextView notifyReleasedRadio;
    public final CustomRadioWithTextView doNotNotifyRadio;
    public final ConstraintLayout progressLayout;
    public final RecyclerView busesRecyclerView;
    public final AppCompatTextView busNameText;
    public final AppCompatTextView emptyBusesText;
    public final AppCompatTextView studentsLabel;
    public final AppCompatTextView busesTitleText;
    public final AppCompatTextView studentTitleText;
    // The bus rostering screen and its bottom sheet read these names.
    public final AppCompatTextView thirdLabel;
    public final NestedScrollView scrollContainer;
    // The adapters read the root view under this name.
    public final View rootView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormLayoutBinding(View view, AppCompatButton cancelButton, AppCompatButton okButton,
                             NestedScrollView containerLayout, ConstraintLayout contentLayout,
                             CoordinatorLayout coordinatorLayout, CustomRadioWithTextView firstOption,
                             Group optionsGroup, CustomRadioWithTextView secondOption,
                             CustomRadioWithTextView thirdOption, ConstraintLayout footerLayout,
                             RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
                             AppCompatTextView firstTitle, AppCompatTextView secondTitle,
                             AppCompatTextView thirdTitle, AppCompatTextView fourthTitle,
                             AppCompatTextView fifthTitle) {
        // Passes no binding component and reserves 8 observable field slots for the subclass's
        // observed properties.
        super(null, view, 8);
        // rootView holds the same view that the base binding keeps as its root.
        this.rootView = view;
        this.cancelButton = cancelButton;
        // Each alias pair is assigned from the same parameter, so both names refer to one view;
        // replacing a view means keeping both assignments in step.
        this.backButton = cancelButton;
        this.okButton = okButton;
        this.saveButton = okButton;
        this.containerLayout = containerLayout;
        this.scrollContainer = containerLayout;
        this.contentLayout = contentLayout;
        this.studentsLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.rootLayout = coordinatorLayout;
        this.firstOption = firstOption;
        this.notifyQueueRadio = firstOption;
        this.optionsGroup = optionsGroup;
        this.studentsGroup = optionsGroup;
        this.secondOption = secondOption;
        this.notifyReleasedRadio = secondOption;
        this.thirdOption = thirdOption;
        this.doNotNotifyRadio = thirdOption;
        this.footerLayout = footerLayout;
        this.progressLayout = footerLayout;
        this.firstList = firstList;
        this.busesRecyclerView = firstList;
        // secondList and thirdList are each kept under a single name.
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstTitle = firstTitle;
        this.busNameText = firstTitle;
        this.secondTitle = secondTitle;
        this.emptyBusesText = secondTitle;
        this.thirdTitle = thirdTitle;
        // thirdTitle is the one view held under three names: thirdTitle, thirdLabel and
        // studentsLabel.
        this.thirdLabel = thirdTitle;
        this.studentsLabel = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.busesTitleText = fourthTitle;
        this.fifthTitle = fifthTitle;
        this.studentTitleText = fifthTitle;
    }

    /**
     * Inflates fragment_add_or_edit_bus_rostering with the default binding component, and the
     * binding the library creates for that layout has to be a FormLayoutBinding for this generic
     * return to hold. With attachToRoot false, root only supplies layout parameters.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_or_edit_bus_rostering, root, attachToRoot, null);
    }
}
