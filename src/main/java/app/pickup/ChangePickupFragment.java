package app.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.base.BaseFragment;
import app.buses.LayoutRequestListener;
import app.common.RefreshListenerLambda;
import app.databinding.ListScreenBinding;
import app.databinding.PickupScreenBinding;
import app.valsavel.dismissal.DismissalListAdapter;
import app.events.CallbackObserver;
import app.home2.HomeViewModel;
import app.queuemode.EditScheduleListener;
import app.queuemode.RemoveScheduleListener;
import app.viewmodels.OwnerProducerLambda;
import app.viewmodels.ViewModelLazyInitializer;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import a1.b_2;
import app.analytics.e2_2;
import core.a_2;
import qg.d_2;
import qg.e_2;
import y1.f_2;
import y1.p_2;

/**
 * The screen for changing pickup. It observes StudentPickupViewModel and the shared HomeViewModel,
 * and routes each update through a PickupModeLambda or PickupActionLambda whose kind picks the
 * handler.
 */
public final class ChangePickupFragment extends BaseFragment implements PickupModeListener, EditScheduleListener, RemoveScheduleListener {
    public static final int fragmentId = 0;
    public ListScreenBinding binding;
    public CustomBottomSheetBehavior bottomSheetBehavior;
    public DismissalListAdapter earlyReleaseAdapter;
    public QueueModeAdapter queueModeAdapter;
    public final d_2 viewModel = e2_2.p(e_2.NONE, new ViewModelLazyInitializer(this, new OwnerProducerLambda(20, this), 20));
    public final d_2 mainViewModel = e2_2.p(e_2.NONE, new ViewModelLazyInitializer(this, new OwnerProducerLambda(19, this), 19));

    @Override
    public void bindViews() {
        // Requires y to have stored the binding first. Otherwise it ends with an exception.
        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding == null) {
            a_2.w("binding");
            throw null;
        }
        StudentPickupViewModel viewModel = getViewModel();
        // The cast assumes the inflated layout yields a PickupScreenBinding.
        PickupScreenBinding pickupScreenBinding = (PickupScreenBinding) listScreenBinding;
        pickupScreenBinding.viewModel = viewModel;
        synchronized (pickupScreenBinding) {
            pickupScreenBinding.dirtyFlags |= 8;
        }
        pickupScreenBinding.b(54);
        pickupScreenBinding.n();
        listScreenBinding.p(this);
        DismissalListAdapter dismissalListAdapter = new DismissalListAdapter(1);
        this.earlyReleaseAdapter = dismissalListAdapter;
        listScreenBinding.earlyReleaseList.setAdapter(dismissalListAdapter);
        // Kind 8 removes a pickup mode, action kind 0 requests a refresh for one student, and
        // action kind 1 opens the remove-for-today sheet.
        PickupModeLambda pickupModeLambda = new PickupModeLambda(this, 8);
        PickupActionLambda pickupActionLambda = new PickupActionLambda(this, 0);
        PickupActionLambda pickupActionLambda2 = new PickupActionLambda(this, 1);
        QueueModeAdapter queueModeAdapter = new QueueModeAdapter(pickupModeLambda, pickupActionLambda, pickupActionLambda2);
        this.queueModeAdapter = queueModeAdapter;
        listScreenBinding.queueModeList.setAdapter(queueModeAdapter);
        ListScreenBinding listScreenBinding2 = this.binding;
        if (listScreenBinding2 == null) {
            a_2.w("binding");
            throw null;
        }
        View view = listScreenBinding2.bottomSheet;
        a_2.i(view, "bottomSheet");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The bottom sheet's layout params must be an a1.e_2 whose behavior is a
        // CustomBottomSheetBehavior. Any other layout fails fast with IllegalArgumentException.
        if (!(layoutParams instanceof a1.e_2)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout".toString());
        }
        b_2 behavior = ((a1.e_2) layoutParams).a;
        if (!(behavior instanceof CustomBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike".toString());
        }
        CustomBottomSheetBehavior customBottomSheetBehavior = (CustomBottomSheetBehavior) behavior;
        this.bottomSheetBehavior = customBottomSheetBehavior;
        if (customBottomSheetBehavior != null) {
            // The sheet starts in state 5 and is then made non-hideable. The canSubmit observer
            // later switches it between 5 and 4.
            customBottomSheetBehavior.setState(5);
            customBottomSheetBehavior.hideable = false;
            customBottomSheetBehavior.addBottomSheetCallback(new LayoutRequestListener(1));
        }
        listScreenBinding.refreshLayout.setOnRefreshListener(new RefreshListenerLambda(listScreenBinding, this, 25));
    }

    public final StudentPickupViewModel getViewModel() {
        return (StudentPickupViewModel) this.viewModel.getValue();
    }

    @Override
    public void x(Bundle bundle) {
        super.x(bundle);
        // Observer kinds: 1 clear-all, 2 early releases, 3 canSubmit, 6 queue modes, 0 home
        // reload, 4 refresh, 5 sync, 7 pending updates. reloadEvent is registered through f
        // without passing this fragment, unlike the others.
        getViewModel().clearAll.e(this, new CallbackObserver(0, new PickupModeLambda(this, 1)));
        getViewModel().earlyReleasesState.e(this, new CallbackObserver(12, new PickupModeLambda(this, 2)));
        getViewModel().canSubmit.e(this, new CallbackObserver(12, new PickupModeLambda(this, 3)));
        getViewModel().queueModesState.e(this, new CallbackObserver(12, new PickupModeLambda(this, 6)));
        ((HomeViewModel) this.mainViewModel.getValue()).reloadEvent.f(new CallbackObserver(12, new PickupModeLambda(this, 0)));
        getViewModel().refresh.e(this, new CallbackObserver(0, new PickupModeLambda(this, 4)));
        getViewModel().sync.e(this, new CallbackObserver(0, new PickupModeLambda(this, 5)));
        ((HomeViewModel) this.mainViewModel.getValue()).pendingUpdates.e(this, new CallbackObserver(12, new PickupModeLambda(this, 7)));
    }

    @Override
    public View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        a_2.j(layoutInflater, "inflater");
        int i10 = ListScreenBinding.DEFAULT_ID;
        DataBinderMapperImpl dataBinderMapperImpl = f_2.a;
        // The binding is stored here before any handler reads it. Handlers that run earlier either
        // skip their work or throw.
        ListScreenBinding listScreenBinding = (ListScreenBinding) p_2.h(layoutInflater, R.layout.fragment_change_pickup, viewGroup, false, null);
        a_2.i(listScreenBinding, "inflate(...)");
        this.binding = listScreenBinding;
        View view = listScreenBinding.i0;
        a_2.i(view, "getRoot(...)");
        return view;
    }

    @Override
    public void G() {
        // Data is reloaded every time G runs, not only when the fragment is first created.
        this.G0 = true;
        getViewModel().loadData();
    }
}
