/*
 * Student screen with two RecyclerViews inside a bottom sheet, driven by a fragment-scoped
 * PickupDaysViewModel and an activity-scoped HomeViewModel. The constructor prepares the lazy view
 * model lookups and registers two activity-result launchers, which must happen before the fragment
 * reaches CREATED. onCreate subscribes to the view model streams, each through its own
 * CallbackHandler kind. onCreateView inflates the binding, and bindViews wires the sheet, the
 * adapters and pull-to-refresh. The binding must exist before bindViews or showMessageDialog runs,
 * otherwise they throw.
 */
package app.pickup2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import app.base.BaseFragment;
import app.base.ServiceLocatorProvider;
import androidx.databinding.DataBindingUtil;
import core.Checks;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.core.DialogUtils;
import app.databinding.StudentsBinding;
import app.events.CallbackObserver;
import app.home.BottomSheetTouchListener;
import app.home2.HomeViewModel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.activity.result.ActivityResultLauncher;
import app.student.manage.ManageStudentFragment;
import app.student.manage.ManageStudentListener;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

public final class StudentsFragment extends BaseFragment implements ManageStudentListener {
    public static final int DEFAULT_CODE = 0;
    public static final int NO_ARG_CODE = 0;
    public static final int $stable = 0;
    /**
     * Null until onCreateView assigns it; any reader that finds it null throws.
     */
    public StudentsBinding binding;
    /**
     * Created in bindViews: myStudentSchoolAdapter fills listView and otherStudentSchoolAdapter
     * fills secondListView.
     */
    public StudentSchoolAdapter myStudentSchoolAdapter;
    public StudentSchoolAdapter otherStudentSchoolAdapter;
    /**
     * Lazy with mode NONE, so it must be read from the main thread only; it resolves
     * PickupDaysViewModel in this fragment's own store.
     */
    public final Lazy viewModelLazy;
    /**
     * Resolves HomeViewModel in the activity's store, so every fragment of that activity gets the
     * same instance.
     */
    public final Lazy sharedViewModelLazy;
    public final Lazy settingsLazy;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher scannerLauncher;

    public StudentsFragment() {
        FragmentProviderLambda fragmentProviderLambda = new FragmentProviderLambda(1, this);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = LazyKt.lazy(lazyMode, new ViewModelFactoryLambda(this, fragmentProviderLambda, 1));
        this.sharedViewModelLazy = LazyKt.lazy(lazyMode, new ViewModelFactoryLambda(this, new FragmentProviderLambda(0, this), 0));
        // SYNCHRONIZED, unlike the view model lookups. StudentAddedLambda reads it as an
        // ActionEventBroadcaster.
        this.settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorProvider(this, null, 15));
        // registerForActivityResult must run before the fragment reaches CREATED, which is why it
        // is called here; registering later throws IllegalStateException.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LauncherResultHandler(0, this));
        this.scannerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherResultHandler(1, this));
    }

    /**
     * The dialog's callback is StudentAddedLambda with the same kind: kind 0 broadcasts and
     * reloads the profile, and any other kind only closes the dialog.
     */
    public static final void showMessageDialog(StudentsFragment studentsFragment, String message, int kind) {
        StudentsBinding binding = studentsFragment.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = binding.root.getContext();
        Checks.checkNotNullExpressionValue(context, "getContext(...)");
        DialogUtils.showInfoDialog(context, message, new StudentAddedLambda(kind, studentsFragment), 4);
    }

    /**
     * Shows ManageStudentFragment as a dialog in the child fragment manager, with the student as
     * the "student" parcelable argument.
     */
    public static final void showManageStudent(StudentsFragment studentsFragment, Student student) {
        studentsFragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putParcelable("student", student);
        ManageStudentFragment manageStudentFragment = new ManageStudentFragment();
        manageStudentFragment.setArguments(bundle);
        manageStudentFragment.show(studentsFragment.getChildFragmentManager(), "ManageStudentFragment");
    }

    /**
     * The instance forms only delegate to the static helpers.
     */
    public final void showMessageDialog(String message, int kind) {
        showMessageDialog(this, message, kind);
    }

    public final void showManageStudent(Student student) {
        showManageStudent(this, student);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground calls refreshEnabledState, which is the same call that
        // pull-to-refresh makes.
        getViewModel().refreshEnabledState();
    }

    @Override
    public final void bindViews() {
        StudentsBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StudentsFragment fragment = this;
        PickupDaysViewModel viewModel = getViewModel();
        StudentsBinding bindingImpl = binding;
        // The view model is set on the binding by hand. Marking the dirty flag under the binding's
        // lock, notifying the property and requesting a rebind make the layout expressions
        // evaluate again against it.
        bindingImpl.bindingHandler = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 16;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();
        binding.setLifecycleOwner(fragment);
        // Shared between the sheet callback and the touch listener
        BooleanRef flag = new BooleanRef();
        View bottomSheetView = binding.bottomSheetView;
        // bottomSheetView must be a direct CoordinatorLayout child with a
        // CustomBottomSheetBehavior. If either is missing, IllegalArgumentException is thrown
        // while binding.
        Checks.checkNotNullParameter(bottomSheetView, "view");
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout".toString());
        }
        CoordinatorLayout.Behavior coordinatorBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (coordinatorBehavior instanceof CustomBottomSheetBehavior) {
            CustomBottomSheetBehavior customBottomSheetBehavior = (CustomBottomSheetBehavior) coordinatorBehavior;
            if (customBottomSheetBehavior != null) {
                // The sheet starts in state 4 with hiding turned off, so it cannot be dismissed by
                // swiping; the callback is added only after the initial state is set.
                customBottomSheetBehavior.setState(4);
                customBottomSheetBehavior.hideable = false;
                customBottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(flag, customBottomSheetBehavior));
            }
            binding.placeholderView.setOnTouchListener(new BottomSheetTouchListener(1, flag));
            // Each adapter gets three CallbackHandler kinds bound to this fragment: 12 to 14 for
            // the first list and 15 to 17 for the second.
            this.myStudentSchoolAdapter = new StudentSchoolAdapter(new CallbackHandler(12, fragment), new CallbackHandler(13, fragment), new CallbackHandler(14, fragment));
            this.otherStudentSchoolAdapter = new StudentSchoolAdapter(new CallbackHandler(15, fragment), new CallbackHandler(16, fragment), new CallbackHandler(17, fragment));
            RecyclerView recyclerView = binding.listView;
            StudentSchoolAdapter myAdapter = this.myStudentSchoolAdapter;
            if (myAdapter == null) {
                Checks.throwUninitializedPropertyAccessException("myStudentSchoolAdapter");
                throw null;
            }
            recyclerView.setAdapter(myAdapter);
            RecyclerView recyclerView2 = binding.secondListView;
            StudentSchoolAdapter otherAdapter = this.otherStudentSchoolAdapter;
            if (otherAdapter != null) {
                recyclerView2.setAdapter(otherAdapter);
                // The spinner is stopped at once rather than when loading ends; a refresh only
                // triggers refreshEnabledState.
                binding.recyclerRefresh.setOnRefreshListener(() -> { binding.recyclerRefresh.setRefreshing(false); getViewModel().refreshEnabledState(); });
                return;
            } else {
                Checks.throwUninitializedPropertyAccessException("otherStudentSchoolAdapter");
                throw null;
            }
        } else {
            // A behavior of any other type ends up here even when the layout params are valid.
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike".toString());
        }
    }

    public final PickupDaysViewModel getViewModel() {
        // The first call resolves through ViewModelFactoryLambda kind 1, and later calls return
        // the cached instance.
        return (PickupDaysViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PickupDaysViewModel viewModel = getViewModel();
        // These observers use the fragment as owner rather than its view, so they are made once in
        // onCreate and outlive view recreation. Each stream gets its own CallbackHandler kind,
        // wrapped in CallbackObserver kind 0 or 18.
        viewModel.dayStatusEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(9, this)));
        viewModel.schoolsView.observe(this, new CallbackObserver(18, new CallbackHandler(5, this)));
        viewModel.authorizedView.observe(this, new CallbackObserver(18, new CallbackHandler(7, this)));
        viewModel.dayEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(4, this)));
        viewModel.errorEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(1, this)));
        viewModel.pickupEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(2, this)));
        viewModel.removeEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(0, this)));
        ((HomeViewModel) this.sharedViewModelLazy.getValue()).syncEventsLive.observe(this, new CallbackObserver(18, new CallbackHandler(3, this)));
        viewModel.refreshEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(8, this)));
        viewModel.closeEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(6, this)));
        ((HomeViewModel) this.sharedViewModelLazy.getValue()).sharedStateView.observe(this, new CallbackObserver(18, new CallbackHandler(11, this)));
        viewModel.addEventsView.observe(this, new CallbackObserver(0, new CallbackHandler(10, this)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        int flags = StudentsBinding.DEFAULT_FLAGS;
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        StudentsBinding studentsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_students, viewGroup, false);
        Checks.checkNotNullExpressionValue(studentsBinding, "inflate(...)");
        // Stored before returning, so bindViews and the dialogs can read it.
        this.binding = studentsBinding;
        View view = studentsBinding.root;
        Checks.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
