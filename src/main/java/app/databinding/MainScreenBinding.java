/*
 * Holds typed references to the views of the pickup-mode layout and one PickupViewModel variable,
 * so a fragment can inflate the layout, set the view model and reach views without lookups. Each
 * of the three lists can be reached under two names: a numbered one and a role name such as
 * pickupModesView. inflate resolves the layout by resource id, and the view model sits in a plain
 * field behind a getter and setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import app.pickup.PickupViewModel;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valsavel.mobileapp.R;

public abstract class MainScreenBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below; the field is final, so it can't change after that.
     */
    public static final int DEFAULT_ID;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton tertiaryButton;

    public final CustomInputView inputView;

    public final NestedScrollView scrollView;

    /**
     * Not final and not set by the constructor, so it stays null until setViewModel runs.
     */
    public PickupViewModel screenPresenter;

    public final ConstraintLayout firstContainer;

    public final ConstraintLayout secondContainer;

    public final CoordinatorLayout rootCoordinator;

    public final Group contentGroup;

    public final AppCompatImageView logoImage;

    public final ConstraintLayout footerLayout;

    public final RecyclerView firstList;

    public final AppCompatTextView titleText;

    public final RecyclerView thirdList;

    public final RecyclerView secondList;
    // The pickup mode screen reads the lists under these names.
    public final RecyclerView studentsView;
    public final RecyclerView dayStatusesView;
    public final RecyclerView pickupModesView;
    // The root view under the name the pickup callbacks read.
    public final View root;

    static {
        DEFAULT_ID = 0;
    }

    public MainScreenBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2,
                             AppCompatButton appCompatButton3, CustomInputView customInputView,
                             NestedScrollView nestedScrollView, ConstraintLayout constraintLayout,
                             ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout, Group group,
                             AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout3,
                             RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, AppCompatTextView appCompatTextView) {
        // The third argument reserves seven observable-field slots in the base class; nothing in
        // this class registers into them.
        super(null, view, 7);
        this.root = view;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.tertiaryButton = appCompatButton3;
        this.inputView = customInputView;
        this.scrollView = nestedScrollView;
        this.firstContainer = constraintLayout;
        this.secondContainer = constraintLayout2;
        this.rootCoordinator = coordinatorLayout;
        this.contentGroup = group;
        this.logoImage = appCompatImageView;
        this.footerLayout = constraintLayout3;
        this.firstList = recyclerView;
        // firstList and pickupModesView name the same RecyclerView, as do secondList and
        // studentsView, and thirdList and dayStatusesView.
        this.pickupModesView = recyclerView;
        this.secondList = recyclerView2;
        this.studentsView = recyclerView2;
        this.thirdList = recyclerView3;
        this.dayStatusesView = recyclerView3;
        this.titleText = appCompatTextView;
    }

    // The binding variable under its layout name (PickupModeFragment sets `binding.viewModel`).
    public PickupViewModel getViewModel() {
        return screenPresenter;
    }

    /**
     * Only stores the reference: it neither marks anything dirty nor requests a rebind, so no view
     * update follows from this call alone.
     */
    public void setViewModel(PickupViewModel viewModel) {
        this.screenPresenter = viewModel;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_add_or_edit_pickup_mode with no binding component; when attachToRoot
        // is true the new view is added to root. The generic result type is inferred from this
        // method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_or_edit_pickup_mode, root, attachToRoot, null);
    }
}
