/*
 * Login screen fragment that inflates a data-bound layout and binds it to a fragment-scoped
 * StudentStatusViewModel. It turns that view model's event streams into navigation, dialogs and
 * state posts through LoginCallback. onResume copies launch arguments into the view model, and
 * onCreate registers the observers once per fragment instance. The binding field is set in
 * onCreateView and must exist before bindViews runs and before any callback reads binding.root.
 */
package app.login3;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LiveData;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.base.BaseFragment;
import app.databinding.AddOrEditBusBaseBinding;
import app.databinding.RoleSelectionBinding;
import app.events.CallbackObserver;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import app.viewmodel.ClearDataViewModel;

public final class GuardianOrDriverLoginFragment extends BaseFragment {

    public AddOrEditBusBaseBinding binding;
    public final Lazy sharedViewModel;
    public final Lazy viewModel;

    public GuardianOrDriverLoginFragment() {
        // The owner lambda returns the fragment, so this view model lives as long as the fragment.
        Function0 owner = () -> this;
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(StudentStatusViewModel.class), null, owner, null, null, null);
        // The owner is the host activity, so every request in that activity for ClearDataViewModel
        // gets this same instance.
        Function0 sharedOwner = () -> requireActivity();
        this.sharedViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ClearDataViewModel.class), null, sharedOwner, null, null, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseBundle arguments = getArguments();
        Boolean useDriverLogin = null;
        if (arguments != null) {
            // getBoolean returns false when the key is missing, so this is non-null whenever
            // arguments exist; a bundle without LoginDriver sets isSaving to false.
            useDriverLogin = arguments.getBoolean("LoginDriver");
        }
        BaseBundle args = getArguments();
        String accountCreatedEmail = null;
        if (args != null) {
            String s = args.getString("AccountCreatedEmail");
            if (s != null) {
                accountCreatedEmail = s;
                args.remove("AccountCreatedEmail");
            }
        }
        StudentStatusViewModel vm = this.getViewModel();
        if (useDriverLogin != null) {
            boolean isDriver = useDriverLogin;
            vm.isSaving.set(isDriver);
        }
        // Runs once, on the first resume after the argument is set, since the argument is then removed.
        // The three fields are cleared and the created-account email is put in statusLiveData.
        if (accountCreatedEmail != null) {
            vm.studentsLiveData.setValue("");
            vm.emailLiveData.setValue("");
            vm.busLiveData.setValue("");
            vm.statusLiveData.setValue(accountCreatedEmail);
        }
    }

    @Override
    public final void bindViews() {
        ViewDataBinding binding = this.binding;

        StudentStatusViewModel vm = this.getViewModel();
        ((RoleSelectionBinding) binding).viewModel = vm;
        // The dirty flag and property notification make the binding pick up the new view model,
        // and requestRebind schedules that pass.
        synchronized (((RoleSelectionBinding) binding)) {
            ((RoleSelectionBinding) binding).mDirtyFlags |= 0x100L;
        }
        ((RoleSelectionBinding) binding).notifyPropertyChanged(54);
        ((RoleSelectionBinding) binding).requestRebind();

        // A lifecycle owner lets LiveData expressions in the layout update while the fragment is
        // active.
        binding.setLifecycleOwner(this);
    }

    public final StudentStatusViewModel getViewModel() {
        return (StudentStatusViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentStatusViewModel vm = this.getViewModel();

        // Observed with the fragment as owner inside onCreate, so each observer is added once per
        // fragment instance and is removed when the fragment is destroyed, not when its view is.
        LiveData busEvents = vm.busEventsView;
        LoginCallback busCb = new LoginCallback(this, 0);
        // LoginCallback kind for each stream: bus 0 opens password recovery; pickup 6 posts 2 to
        // the shared state; login errors 5 show a formatted dialog; days 1 opens the main screen;
        // errorView 4 and messageView 3 show response dialogs; driver 2 posts 0.
        busEvents.observe(this, new CallbackObserver(0, busCb));

        LiveData pickupEvents = vm.pickupEventsView;
        LoginCallback pickupCb = new LoginCallback(this, 6);
        pickupEvents.observe(this, new CallbackObserver(0, pickupCb));

        LiveData loginErrorEvents = vm.loginErrorEventView;
        LoginCallback loginErrCb = new LoginCallback(this, 5);
        loginErrorEvents.observe(this, new CallbackObserver(0, loginErrCb));

        LiveData daysEvents = vm.daysEventsView;
        LoginCallback daysCb = new LoginCallback(this, 1);
        daysEvents.observe(this, new CallbackObserver(0, daysCb));

        LiveData errEvents = vm.errorView;
        LoginCallback errCb = new LoginCallback(this, 4);
        errEvents.observe(this, new CallbackObserver(6, errCb));

        LiveData msgEvents = vm.messageView;
        LoginCallback msgCb = new LoginCallback(this, 3);
        msgEvents.observe(this, new CallbackObserver(6, msgCb));

        LiveData driverEvents = vm.driverEventsView;
        LoginCallback driverCb = new LoginCallback(this, 2);
        driverEvents.observe(this, new CallbackObserver(6, driverCb));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int defaultValue = AddOrEditBusBaseBinding.DEFAULT_VALUE;
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        this.binding = (AddOrEditBusBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_guardian_or_driver, container, false);
        AddOrEditBusBaseBinding viewBinding = this.binding;
        View rootView = viewBinding.root;
        return rootView;
    }
}
