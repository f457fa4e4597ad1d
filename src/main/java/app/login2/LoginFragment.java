/*
 * Inflates the login layout with data binding and binds a fragment-scoped LoginViewModel to it.
 * Each not-yet-handled Boolean event from that view model is forwarded to a ClearDataViewModel
 * shared at activity scope, by posting it to that model's loading stream. onCreate subscribes to
 * events, and onCreateView inflates and stores the binding. bindViews reads that stored binding,
 * so it only works once onCreateView has run.
 */
package app.login2;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.databinding.LoginTypeBinding;

import com.valsavel.mobileapp.R;

import app.events.CallbackObserver;
import app.events.Event;

import app.viewmodel.ClearDataViewModel;

import core.Checks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import app.base.BaseFragment;

import androidx.databinding.ViewDataBinding;

public final class LoginFragment extends BaseFragment {

    public final Lazy viewModel;

    public final Lazy extraViewModel;

    public LoginTypeBinding binding;

    public LoginFragment() {
        // The owner producer returns the fragment itself, so this LoginViewModel lives in the
        // fragment's store and is created on the first getValue call.
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, () -> this, null, null, null);
        // The owner producer returns the host activity, so every fragment of that activity asking
        // for ClearDataViewModel the same way gets one shared instance.
        this.extraViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ClearDataViewModel.class), null, this::requireActivity, null, null, null);
    }

    @Override
    public final void bindViews() {
        ViewDataBinding binding = this.binding;
        // Before onCreateView has stored a binding, this branch ends in an exception and nothing
        // is bound.
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoginViewModel loginViewModel = (LoginViewModel) this.viewModel.getValue();
        LoginTypeBinding loginTypeBinding = (LoginTypeBinding) binding;
        // The view model is written straight into the binding field. The dirty bit is then set
        // under the binding's own lock, the property change is announced, and a rebind is
        // requested, so the layout expressions re-read the new view model.
        loginTypeBinding.viewModel = loginViewModel;
        synchronized (loginTypeBinding) {
            loginTypeBinding.mDirtyFlags |= 1L;
        }
        loginTypeBinding.notifyPropertyChanged(54);
        loginTypeBinding.requestRebind();
        // With a lifecycle owner set, LiveData used in the layout expressions updates the views
        // only while this fragment is active.
        binding.setLifecycleOwner(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LiveData events = ((LoginViewModel) this.viewModel.getValue()).events;
        // Observing with the fragment as owner stops callbacks once the fragment is destroyed;
        // events is read in onCreate, so the view model is created here.
        // A null event, or content already taken, changes nothing.
        Function1 onEvent = event -> {
            if (event != null) {
                Object content = ((Event) event).getContentIfNotHandled();
                if (content != null) {
                    ((ClearDataViewModel) this.extraViewModel.getValue()).loading.postEvent((Boolean) content);
                }
            }
            return Unit.INSTANCE;
        };
        events.observe(this, new CallbackObserver(0, onEvent));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        int unusedFlag = LoginTypeBinding.unusedFlag;
        // attachToParent is false because the returned root is added to the container by the
        // fragment machinery, not by the inflater.
        LoginTypeBinding loginTypeBinding = (LoginTypeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, viewGroup, false, null);
        // Fails at once if inflation returned no binding, instead of later in bindViews.
        Checks.checkNotNullExpressionValue(loginTypeBinding, "inflate(...)");
        this.binding = loginTypeBinding;
        View view = loginTypeBinding.getRoot();
        Checks.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
