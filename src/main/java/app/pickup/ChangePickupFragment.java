/*
 * Shows two lists, early releases and queue-mode schedules, above a bottom sheet. A
 * StudentPickupViewModel scoped to this fragment and a HomeViewModel scoped to the activity feed
 * it. onCreate subscribes to the view-model streams, each through a PickupModeLambda whose kind
 * number picks the reaction. onCreateView inflates the binding, and bindViews then wires it to the
 * two adapters, the bottom sheet and pull-to-refresh. Data is reloaded on every resume, on
 * pull-to-refresh, after a schedule is removed and on HomeViewModel reload events. The binding
 * must be assigned by onCreateView before bindViews or the list callbacks run, since all of them
 * read it.
 */
package app.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.base.BaseFragment;
import app.buses.LayoutRequestListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.databinding.ListScreenBinding;
import app.databinding.PickupScreenBinding;
import app.valsavel.dismissal.DismissalListAdapter;
import app.events.CallbackObserver;
import app.home2.HomeViewModel;
import app.queuemode.EditScheduleQueueModeFragment;
import app.queuemode.RemoveScheduleForTodayFragment;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import core.Checks;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.DataBindingUtil;

public final class ChangePickupFragment extends BaseFragment implements PickupModeListener, EditScheduleQueueModeFragment.Listener, RemoveScheduleForTodayFragment.Listener {
    public static final int fragmentId = 0;
    public ListScreenBinding binding;
    public CustomBottomSheetBehavior bottomSheetBehavior;
    /**
     * Both adapters are created in bindViews. PickupModeLambda.updateList replaces their items and
     * reads both item counts to choose the header text.
     */
    public DismissalListAdapter earlyReleaseAdapter;
    public QueueModeAdapter queueModeAdapter;
    /**
     * The owner lambda returns this fragment, so the view model belongs to the fragment's own
     * store. It is created on the first getValue.
     */
    public final Lazy viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(StudentPickupViewModel.class), null, (Function0) () -> this, null, null, null);
    /**
     * The owner is the hosting activity, so every fragment of that activity that asks the same way
     * gets the same instance.
     */
    public final Lazy mainViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, (Function0) () -> requireActivity(), null, null, null);

    @Override
    public void bindViews() {
        // Fails fast if onCreateView has not yet assigned the binding.
        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StudentPickupViewModel viewModel = getViewModel();
        // The binding is cast to PickupScreenBinding and its viewModel variable is set by hand, in
        // the same steps a generated setter takes: store the value, mark the dirty bit under the
        // binding's lock, notify, then schedule a rebind.
        PickupScreenBinding pickupScreenBinding = (PickupScreenBinding) listScreenBinding;
        pickupScreenBinding.viewModel = viewModel;
        synchronized (pickupScreenBinding) {
            pickupScreenBinding.mDirtyFlags |= 8;
        }
        pickupScreenBinding.notifyPropertyChanged(54);
        pickupScreenBinding.requestRebind();
        // Lets LiveData expressions in the layout follow the fragment's lifecycle and refresh.
        listScreenBinding.setLifecycleOwner(this);
        DismissalListAdapter dismissalListAdapter = new DismissalListAdapter(1);
        this.earlyReleaseAdapter = dismissalListAdapter;
        listScreenBinding.earlyReleaseList.setAdapter(dismissalListAdapter);
        // Mode kind 8 launches a pickup-mode removal for a student. Action kind 0 routes an edit
        // through the view model, and kind 1 opens the remove-for-today dialog.
        PickupModeLambda pickupModeLambda = new PickupModeLambda(this, 8);
        PickupActionLambda pickupActionLambda = new PickupActionLambda(this, 0);
        PickupActionLambda pickupActionLambda2 = new PickupActionLambda(this, 1);
        QueueModeAdapter queueModeAdapter = new QueueModeAdapter(pickupModeLambda, pickupActionLambda, pickupActionLambda2);
        this.queueModeAdapter = queueModeAdapter;
        listScreenBinding.queueModeList.setAdapter(queueModeAdapter);
        ListScreenBinding listScreenBinding2 = this.binding;
        if (listScreenBinding2 == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = listScreenBinding2.bottomSheet;
        Checks.checkNotNullExpressionValue(view, "bottomSheet");
        // The behavior is reached through the CoordinatorLayout params. Any other parent or
        // behavior type throws IllegalArgumentException here, before bottomSheetBehavior is ever
        // set.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout".toString());
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof CustomBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike".toString());
        }
        CustomBottomSheetBehavior customBottomSheetBehavior = (CustomBottomSheetBehavior) behavior;
        this.bottomSheetBehavior = customBottomSheetBehavior;
        if (customBottomSheetBehavior != null) {
            // The sheet starts in state 5 and is not hideable. The canSubmit observer later
            // switches it between states 5 and 4.
            customBottomSheetBehavior.setState(5);
            customBottomSheetBehavior.hideable = false;
            customBottomSheetBehavior.addBottomSheetCallback(new LayoutRequestListener(1));
        }
        listScreenBinding.refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, so it does not track the load that follows.
            listScreenBinding.refreshLayout.setRefreshing(false);
            getViewModel().loadData();
        });
    }

    /** A schedule was removed for today: the pickup modes are loaded again. */
    @Override
    public void onScheduleRemoved() {
        getViewModel().loadData();
    }

    /**
     * Each call goes through the Lazy, which creates the view model on the first call and returns
     * that same instance afterwards.
     */
    public final StudentPickupViewModel getViewModel() {
        return (StudentPickupViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each stream gets a PickupModeLambda whose kind selects the handler: 1 for clearAll, 2
        // for early releases, 3 for canSubmit, 6 for queue modes, 4 for refresh, 5 for sync and 7
        // for pending updates.
        getViewModel().clearAll.observe(this, new CallbackObserver(0, new PickupModeLambda(this, 1)));
        getViewModel().earlyReleasesState.observe(this, new CallbackObserver(12, new PickupModeLambda(this, 2)));
        getViewModel().canSubmit.observe(this, new CallbackObserver(12, new PickupModeLambda(this, 3)));
        getViewModel().queueModesState.observe(this, new CallbackObserver(12, new PickupModeLambda(this, 6)));
        ((HomeViewModel) this.mainViewModel.getValue()).reloadEvent.observeForever(new CallbackObserver(12, new PickupModeLambda(this, 0)));
        getViewModel().refresh.observe(this, new CallbackObserver(0, new PickupModeLambda(this, 4)));
        getViewModel().sync.observe(this, new CallbackObserver(0, new PickupModeLambda(this, 5)));
        ((HomeViewModel) this.mainViewModel.getValue()).pendingUpdates.observe(this, new CallbackObserver(12, new PickupModeLambda(this, 7)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        int i10 = ListScreenBinding.DEFAULT_ID;
        // attachToRoot is false because the returned root view is attached to the container by the
        // fragment machinery.
        ListScreenBinding listScreenBinding = (ListScreenBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_pickup, viewGroup, false);
        Checks.checkNotNullExpressionValue(listScreenBinding, "inflate(...)");
        // Stored for bindViews and the lambdas, which throw if it is still unset.
        this.binding = listScreenBinding;
        View view = listScreenBinding.getRoot();
        Checks.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the lists load without a separate initial
        // call.
        getViewModel().loadData();
    }
}
