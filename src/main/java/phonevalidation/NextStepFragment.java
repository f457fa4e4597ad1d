/*
 * Shows the first step of the phone validation dialog and forwards its two actions to the
 * enclosing PhoneValidationDialog. onCreateView inflates the data binding, and bindViews then ties
 * it to a Koin-resolved PhoneNumberInfoViewModel. bindViews also observes that view model's
 * one-shot events for as long as the fragment's view lives.
 */
package phonevalidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseFragment;
import app.databinding.PhoneNumberInfoBinding;
import app.events.Event;
import app.phonenumber.PhoneNumberInfoViewModel;

import com.valsavel.mobileapp.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The first step of the phone validation dialog: tells why the number is checked. Going on opens
 * the number entry step; closing ends the dialog.
 */
public final class NextStepFragment extends BaseFragment {
    public PhoneNumberInfoBinding binding;
    /**
     * Resolved on first getValue from this fragment's ViewModelStore and Koin scope.
     * LazyThreadSafetyMode.NONE takes no lock, so two threads reading it for the first time could
     * each resolve one.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneNumberInfoViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));

    public final PhoneNumberInfoViewModel getViewModel() {
        return (PhoneNumberInfoViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned root. bindViews
        // needs this binding, so it has to run after this method.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information_phone_validation, group, false);
        return this.binding.getRoot();
    }

    @Override
    public final void bindViews() {
        PhoneNumberInfoViewModel viewModel = getViewModel();
        // Assigning the field directly does not notify the binding, so requestRebind makes the
        // layout re-evaluate its expressions with the new handler.
        this.binding.actionHandler = viewModel;
        this.binding.requestRebind();
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // The cast fails with ClassCastException unless this fragment is a child of
        // PhoneValidationDialog.
        PhoneValidationDialog dialog = (PhoneValidationDialog) getParentFragment();
        // getContentIfNotHandled yields the content only once, so a redelivered event after the
        // view is recreated returns null and is skipped.
        viewModel.informationEvent.observe(getViewLifecycleOwner(), event -> {
            if (((Event) event).getContentIfNotHandled() != null) {
                dialog.getViewModel().phoneNumberEntered.postEvent("");
            }
        });
        // Dismissing the parent dialog also removes this child fragment.
        viewModel.closeEvent.observe(getViewLifecycleOwner(), event -> {
            if (((Event) event).getContentIfNotHandled() != null) {
                dialog.dismiss();
            }
        });
    }
}
