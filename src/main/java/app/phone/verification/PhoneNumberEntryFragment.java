/*
 * Phone number entry screen. onCreateView inflates the data-binding layout, and bindViews then
 * wires the view model into the binding, prefills the input field, logs a viewing event and builds
 * the styled instruction label. onCreate subscribes three FlowEventHandler instances, one per
 * event stream, to the view model. It also takes the parent fragment as host when that fragment
 * implements PhoneValidationHost. The view model is resolved lazily through Koin and scoped to
 * this fragment's own ViewModelStore.
 */
package app.phone.verification;

import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import app.account.PhoneNumberTextWatcher;

import app.base.BaseFragment;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valsavel.mobileapp.R;

import app.analytics.AnalyticsLogger;
import kotlin.LazyKt;

import app.databinding.AbstractFormBinding;
import app.databinding.PhoneNumberValidationBinding;

import app.events.CallbackObserver;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import androidx.core.content.res.ResourcesCompat;

import android.text.Spanned;

import app.core.TypefaceSpan;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class PhoneNumberEntryFragment extends BaseFragment {
    /**
     * Set in onCreateView; bindViews dereferences it, so bindViews must run after the view is
     * inflated.
     */
    public AbstractFormBinding binding;
    /**
     * Stays null unless the parent fragment implements PhoneValidationHost; while it is null, the
     * handlers skip their host actions.
     */
    public PhoneValidationHost host;
    public final Lazy viewModelLazy;

    public PhoneNumberEntryFragment() {
        // LazyThreadSafetyMode.NONE takes no lock, so the first getViewModel call must not race
        // with another thread. The view model comes from this fragment's ViewModelStore rather
        // than the activity's.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneValidationViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
    }

    @Override
    public final void bindViews() {
        AbstractFormBinding abstractFormBinding = this.binding;
        PhoneValidationViewModel viewModel = getViewModel();
        // The cast requires the inflated layout's binding to be a PhoneNumberValidationBinding;
        // the view model is set on it and a rebind is requested so the layout picks it up.
        PhoneNumberValidationBinding validationBinding = (PhoneNumberValidationBinding) abstractFormBinding;
        validationBinding.viewModel = viewModel;
        synchronized (validationBinding) {
            validationBinding.mDirtyFlags |= 8L;
        }
        validationBinding.notifyPropertyChanged(54);
        validationBinding.requestRebind();
        abstractFormBinding.setLifecycleOwner(this);
        AppCompatEditText inputField = abstractFormBinding.inputField;
        inputField.requestFocus();
        inputField.addTextChangedListener(new PhoneNumberTextWatcher(this, inputField));
        PhoneValidationViewModel viewModel2 = getViewModel();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("fromParam");
        }
        // The country code is read from the repository on each bindViews and cached on the view
        // model for the prefill below.
        viewModel2.countryCode = viewModel2.phoneRepository.getCountryCode();
        ArrayList list = new ArrayList<>();
        String countryCode = viewModel2.countryCode;
        // Only a non-null code becomes an analytics parameter; with no code, the viewing event is
        // logged with zero parameters.
        if (countryCode != null) {
            list.add(new Pair("country_code", countryCode));
        }
        Pair[] params = (Pair[]) list.toArray(new Pair[0]);
        AnalyticsLogger.logEvent("phone_number_enter_number_viewing", Arrays.copyOf(params, params.length));
        BaseBundle arguments2 = getArguments();
        String phoneNumber;
        if (arguments2 != null) {
            phoneNumber = arguments2.getString("phoneNumber");
        } else {
            phoneNumber = null;
        }
        // A phoneNumber argument takes priority. Otherwise the country code is used as a prefix:
        // for example, a code "+44" fills the field and puts the cursor at position 3, so typing
        // continues after it.
        if (phoneNumber != null) {
            abstractFormBinding.inputField.setText(phoneNumber);
        } else {
            String code = getViewModel().countryCode;
            if (code != null) {
                AbstractFormBinding abstractFormBinding2 = this.binding;
                AppCompatEditText inputField2 = abstractFormBinding2.inputField;
                inputField2.setText(code);
                inputField2.setSelection(inputField2.length());
            }
        }
        // The instruction label joins three string resources, with the middle one in the medium
        // font and the outer two in regular, so only the middle part stands out.
        AppCompatTextView labelTwo = abstractFormBinding.labelTwo;
        Typeface regular = ResourcesCompat.getFont(labelTwo.getContext(), R.font.asap_regular);
        Typeface medium = ResourcesCompat.getFont(labelTwo.getContext(), R.font.asap_medium);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String first = getString(R.string.fragment_phone_number_validation_enter_phone_information_first);
        spannableStringBuilder.append(first, new TypefaceSpan(regular), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String second = getString(R.string.fragment_phone_number_validation_enter_phone_information_second);
        spannableStringBuilder.append(second, new TypefaceSpan(medium), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String third = getString(R.string.fragment_phone_number_validation_enter_phone_information_three);
        spannableStringBuilder.append(third, new TypefaceSpan(regular), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        labelTwo.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public final PhoneValidationViewModel getViewModel() {
        return (PhoneValidationViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Observers are bound to the fragment's lifecycle and registered in onCreate, so each is
        // added once per fragment instance. Mode 0 handles continue events, mode 1 phone flow
        // events and mode 2 error events.
        LiveData continueEvents = getViewModel().continueEventExposed;
        FlowEventHandler handler = new FlowEventHandler(this, 0);
        continueEvents.observe(this, new CallbackObserver(0, handler));
        LiveData phoneFlowEvents = getViewModel().phoneFlowEventExposed;
        FlowEventHandler handler2 = new FlowEventHandler(this, 1);
        phoneFlowEvents.observe(this, new CallbackObserver(0, handler2));
        LiveData errorEvents = getViewModel().errorEventExposed;
        FlowEventHandler handler3 = new FlowEventHandler(this, 2);
        errorEvents.observe(this, new CallbackObserver(0, handler3));
        Fragment parent = getParentFragment();
        if (parent instanceof PhoneValidationHost) {
            host = (PhoneValidationHost) parent;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        AbstractFormBinding abstractFormBinding = (AbstractFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_enter_phone_number_validation, group, false);
        this.binding = abstractFormBinding;
        View root = abstractFormBinding.root;
        return root;
    }
}
