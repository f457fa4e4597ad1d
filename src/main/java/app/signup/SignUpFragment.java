/*
 * Sign-up screen fragment that inflates fragment_sign_up, attaches its SignUpViewModel to the data
 * binding, and turns the view model's one-shot events into UI actions through
 * SignUpResultObserver. Its own view model is scoped to the fragment, while the ClearDataViewModel
 * is scoped to the hosting activity, so its events reach other parts of that activity.
 * onCreateView must store the binding before bindViews runs, since bindViews reads it without a
 * null check.
 */
package app.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import androidx.databinding.DataBindingUtil;

import app.databinding.FormBinding;
import app.databinding.LoginFragmentBinding;
import app.events.CallbackObserver;
import app.viewmodel.ClearDataViewModel;

import com.valsavel.mobileapp.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

public final class SignUpFragment extends BaseFragment {
    public static final int NO_ARG_CODE = 0;
    public FormBinding binding;
    public final Lazy signUpViewModel;
    public final Lazy sharedViewModel;

    public SignUpFragment() {
        this.signUpViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, () -> this, null, null, null);
        this.sharedViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ClearDataViewModel.class), null, this::requireActivity, null, null, null);
    }

    @Override
    public final void bindViews() {
        FormBinding formBinding = this.binding;
        SignUpViewModel viewModel = getViewModel();
        LoginFragmentBinding loginFragmentBinding = (LoginFragmentBinding) formBinding;
        loginFragmentBinding.viewModel = viewModel;
        // Marking the binding dirty and requesting a rebind makes the layout re-evaluate its
        // expressions with the new view model; the lifecycle owner lets LiveData-backed
        // expressions update while the fragment is active.
        synchronized (loginFragmentBinding) {
            loginFragmentBinding.dirtyFlags |= 0x100L;
        }
        loginFragmentBinding.notifyPropertyChanged(54);
        loginFragmentBinding.requestRebind();
        formBinding.setLifecycleOwner(this);
    }

    public final SignUpViewModel getViewModel() {
        return (SignUpViewModel) this.signUpViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment itself is the lifecycle owner for these observers; each
        // SignUpResultObserver kind picks the action: 3 terms screen, 1 scroll, 2 sign-up result,
        // 0 clear data.
        getViewModel().termsEvent.observe(this, new CallbackObserver(0, new SignUpResultObserver(this, 3)));
        getViewModel().scrollEvent.observe(this, new CallbackObserver(0, new SignUpResultObserver(this, 1)));
        getViewModel().signUpResultEvent.observe(this, new CallbackObserver(0, new SignUpResultObserver(this, 2)));
        getViewModel().clearDataEvent.observe(this, new CallbackObserver(0, new SignUpResultObserver(this, 0)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FormBinding formBinding = (FormBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sign_up, viewGroup, false, null);
        this.binding = formBinding;
        View view = formBinding.root;
        return view;
    }
}
