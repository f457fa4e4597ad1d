/*
 * Shows the new-version dialog from a data-bound layout, backed by a NewVersionViewModel created
 * on the first getValue call. onCreate applies the custom dialog theme and subscribes two
 * VersionResultHandler instances. Kind 0 listens on resultStateView and dismisses the dialog, and
 * kind 1 listens on progressStateView and opens the app's store page. The calls must come in this
 * order: onCreate subscribes, onCreateView inflates and stores the binding, and onViewCreated
 * binds the view model into it, so the binding must be set before the last step.
 */
package app.version;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.ButtonsImageBinding;
import app.databinding.UpdateVersionBindingImpl;

import com.valsavel.mobileapp.R;

import app.events.CallbackObserver;

import androidx.fragment.app.DialogFragment;

import kotlin.LazyKt;

import core.Checks;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.pickup2.FragmentProviderLambda;
import app.pickup2.ViewModelFactoryLambda;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class NewVersionFragment extends DialogFragment {

    public final Lazy viewModel;
    public ButtonsImageBinding binding;

    public NewVersionFragment() {
        FragmentProviderLambda providerLambda = new FragmentProviderLambda(2, this);
        // LazyThreadSafetyMode.NONE adds no locking, so the view model must be first read on one
        // thread; the reads shown all happen in lifecycle callbacks.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, providerLambda, 2));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Checks.checkNotNullParameter(view, "view");
        ViewDataBinding binding = this.binding;
        // If onCreateView did not store a binding, this branch ends in an exception before
        // anything is bound.
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        NewVersionViewModel viewModel = (NewVersionViewModel) this.viewModel.getValue();
        UpdateVersionBindingImpl updateVersionBindingImpl = (UpdateVersionBindingImpl) binding;
        // The view model is set directly on the binding. The dirty bit is marked under its lock,
        // the change is announced and a rebind is requested, so the layout reads the new model.
        updateVersionBindingImpl.viewModel = viewModel;
        synchronized (updateVersionBindingImpl) {
            updateVersionBindingImpl.dirtyFlags |= 1L;
        }
        updateVersionBindingImpl.notifyPropertyChanged(54);
        updateVersionBindingImpl.requestRebind();
        // Setting the lifecycle owner lets LiveData used in the layout update the views while the
        // dialog is active.
        binding.setLifecycleOwner(this);
    }

    /** A normal-style dialog with the given theme. */
    public final void setStyle(int theme) {
        // Always uses STYLE_NORMAL; only the theme varies.
        setStyle(STYLE_NORMAL, theme);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(R.style.AppTheme_Dialog_Custom);
        NewVersionViewModel object = (NewVersionViewModel) this.viewModel.getValue();
        // Both observers use the fragment as owner, so they stop receiving events once the
        // fragment is destroyed.
        object.resultStateView.observe(this, new CallbackObserver(0,
                new VersionResultHandler(this, 0)));

        NewVersionViewModel newVersionVM = (NewVersionViewModel) this.viewModel.getValue();
        newVersionVM.progressStateView.observe(this, new CallbackObserver(0,
                new VersionResultHandler(this, 1)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        int layoutId = R.layout.fragment_new_version_information;
        int n = ButtonsImageBinding.unusedFlag;
        // attachToParent is false because the dialog machinery adds the returned root itself.
        ButtonsImageBinding binding = (ButtonsImageBinding) DataBindingUtil.inflate(inflater, layoutId, container, false);
        Checks.checkNotNullExpressionValue((Object) binding, "inflate(...)");
        this.binding = binding;
        View root = binding.getRoot();
        Checks.checkNotNullExpressionValue((Object) root, "getRoot(...)");

        return root;
    }
}
