/*
 * Abstract binding for the student pickup list screen: a header, two RecyclerViews, a refresh
 * layout, a bottom sheet layout with retry and cancel buttons, and a StudentPickupViewModel
 * variable. PickupScreenBinding fills it from a thirteen-slot view array and drives it from the
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pickup.StudentPickupViewModel;

import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;

    public StudentPickupViewModel viewModel;

    public final AppCompatButton cancelButton;

    public final CustomHeaderView headerView;

    public final AppCompatButton retryButton;

    public final ConstraintLayout bottomSheetLayout;
    // The change-pickup screen reads the sheet under this name.
    public final ConstraintLayout bottomSheet;

    public final RecyclerView earlyReleaseList;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout container;

    public final RecyclerView queueModeList;

    public ListScreenBinding(View _root,
                             ConstraintLayout container,
                             AppCompatButton retryButton,
                             AppCompatButton cancelButton,
                             ConstraintLayout bottomSheetLayout,
                             CustomHeaderView headerView,
                             RecyclerView earlyReleaseList,
                             RecyclerView queueModeList,
                             SwipeRefreshLayout refreshLayout) {
        // Three local field slots are reserved, matching the three observables PickupScreenBinding
        // registers in slots 0 to 2.
        super(null, _root, 3);
        this.container = container;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
        this.bottomSheetLayout = bottomSheetLayout;
        this.bottomSheet = container;
        this.headerView = headerView;
        this.earlyReleaseList = earlyReleaseList;
        this.queueModeList = queueModeList;
        this.refreshLayout = refreshLayout;
    }
}
