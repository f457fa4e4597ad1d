/*
 * Shows the account settings screen by inflating the layout through data binding and attaching a
 * Koin-resolved SettingsViewModel to it. It reacts to the view model's event streams by handing
 * each to a SettingsActionListener. onCreateView must run before bindViews and navigateToLogin,
 * which throw if binding is still unset. A successful result from the launched activity and a
 * completed account deletion both end in navigateToLogin, which logs out and opens the login
 * screen. A second, activity-scoped HomeViewModel supplies one more event stream.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;


import app.databinding.AbstractSettingsBinding;
import app.databinding.SettingAccountBinding;

import core.Checks;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import deleteaccount.QuestionDeleteAccountFragmentListener;

import app.events.CallbackObserver;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;


import app.home2.HomeViewModel;




import app.base.BaseActivity;
import app.base.BaseFragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class SettingsFragment extends BaseFragment implements QuestionDeleteAccountFragmentListener {
    public AbstractSettingsBinding binding;
    /**
     * Resolved on first getValue with no locking, so it must only be read from one thread. This
     * one is scoped to the fragment's own ViewModelStore.
     */
    public final Lazy viewModel;
    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity share one
     * instance. It must not be read before the fragment is attached, since requireActivity throws
     * then.
     */
    public final Lazy sharedViewModel;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;

    public SettingsFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        this.sharedViewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), requireActivity().getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A changed password signs the user out, back to the login screen.
            if (result.getResultCode() == Activity.RESULT_OK) {
                navigateToLogin();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsViewModel viewModel = getViewModel();
        // Reads the system notification setting on every resume, so a change made in system
        // settings while the screen was hidden shows up on return.
        viewModel.applyPreferences(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());
    }

    @Override
    public final void bindViews() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        SettingsViewModel viewModel = getViewModel();
        SettingAccountBinding settingAccountBinding = (SettingAccountBinding) viewDataBinding;
        settingAccountBinding.viewModel = viewModel;
        // marks the view model binding as changed
        synchronized (settingAccountBinding) {
            settingAccountBinding.mDirtyFlags |= 0x20L;
        }
        settingAccountBinding.notifyPropertyChanged(54);
        settingAccountBinding.requestRebind();
        // With a lifecycle owner set, LiveData used in the layout updates the views only while
        // this fragment is active.
        viewDataBinding.setLifecycleOwner(this);
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    public final void navigateToLogin() {
        Activity activity = getActivity();
        // Without a BaseActivity there is no logout to call, so nothing happens.
        if (activity == null || !(activity instanceof BaseActivity)) {
            return;
        }
        // Closes this activity and those below it in the task that share its affinity before
        // logging out, so the signed-in screens leave the back stack.
        activity.finishAffinity();
        ((BaseActivity) activity).logout();
        ContainerLoginActivity.Companion loginNavigator = ContainerLoginActivity.Companion;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        Context context = viewDataBinding.getRoot().getContext();
        Checks.checkExpressionValue(context, "getContext(...)");
        loginNavigator.openLogin(context, null);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Each stream gets its own SettingsActionListener code, so one listener class dispatches
        // every event. Observing with this fragment as owner stops delivery once it is destroyed.
        getViewModel().termsEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 5)));
        getViewModel().notificationsEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 7)));
        getViewModel().changePasswordEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 3)));
        getViewModel().deleteEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 0)));
        getViewModel().logoutEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 2)));
        getViewModel().contactEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 9)));
        getViewModel().toastMessageView.observe(this, new CallbackObserver(16, new SettingsActionListener(this, 1)));
        getViewModel().privacyEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 4)));
        getViewModel().finishEventView.observe(this, new CallbackObserver(0, new SettingsActionListener(this, 6)));
        ((HomeViewModel) this.sharedViewModel.getValue()).homeEvent.observe(this, new CallbackObserver(16, new SettingsActionListener(this, 8)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        AbstractSettingsBinding inflate = (AbstractSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_account, viewGroup, false);
        Checks.checkExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onAccountDeleted() {
        // Account deletion ends the session the same way a successful result from the launched
        // activity does.
        navigateToLogin();
    }

    @Override
    public final void onAccountDeleteCancel() {
    }
}
