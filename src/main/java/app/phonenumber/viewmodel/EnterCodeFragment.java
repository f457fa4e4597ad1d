/*
 * Hosts the six-digit code entry step of phone number validation. The constructor sets up a lazily
 * resolved Koin view model, an SMS broadcast receiver, and a result launcher that copies a
 * six-digit code from a returned SMS into the digit fields. onCreateView inflates the binding.
 * bindViews attaches the view model, reads the validation flow from the arguments, logs analytics,
 * resets the resend state, wires the digit inputs, creates the countdown timer and starts SMS
 * listening. onActivityCreated subscribes CodeResultObserver instances to the view model's events;
 * onPause cancels the timer and onDestroyView unregisters the receiver.
 */
package app.phonenumber.viewmodel;

import android.app.Activity;
import android.content.Intent;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.base.BaseFragment;
import app.binding.callback.EventReceiver;
import app.core.Notifier;
import app.databinding.EditFormBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.events.CallbackObserver;
import app.map.screen.BundleExtras;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import smsretriever.SmsRetrieverApiClient;
import smsretriever.SmsRetrieverFeatures;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode;
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation;
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


import core.Checks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;


import java.util.ArrayList;
import java.util.Arrays;




import session.SessionData;

import app.smsretriever.SmsRetrieverClient;

public final class EnterCodeFragment extends BaseFragment {

    public EnterCodeFragment() {
        // NONE means no locking. The view model is resolved from the fragment's ViewModelStore on
        // the first getViewModel call, which needs the fragment to be attached by then.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EnterCodeViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        // Registered at the end of bindViews and unregistered in onDestroyView.
        this.smsReceiver = new EventReceiver(9, this);
        // registerForActivityResult has to be called before the fragment is created, which is why
        // it runs in the constructor.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The consent screen hands back the whole SMS; its six-digit code fills the inputs.
            Intent data = result.getData();
            // Any result other than RESULT_OK, or one without data, gives a null message. That is
            // matched as an empty string and finds nothing, so the digits stay as they are.
            String message = result.getResultCode() == Activity.RESULT_OK && data != null ? data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
            // find takes the first run of six digits anywhere in the text: "Your code is 482915."
            // fills 4, 8, 2, 9, 1, 5, and a longer run such as 12345678 yields 123456.
            Matcher code = Pattern.compile("\\d{6}").matcher(message != null ? message : "");
            if (code.find()) {
                EnterCodeViewModel codeViewModel = getViewModel();
                // Each digit field gets one character of the same match, in order.
                codeViewModel.digit1.setValue(code.group().substring(0, 1));
                codeViewModel.digit2.setValue(code.group().substring(1, 2));
                codeViewModel.digit3.setValue(code.group().substring(2, 3));
                codeViewModel.digit4.setValue(code.group().substring(3, 4));
                codeViewModel.digit5.setValue(code.group().substring(4, 5));
                codeViewModel.digit6.setValue(code.group().substring(5, 6));
            }
        });
    }

    public final EventReceiver smsReceiver;
    public static final int INITIAL_FLAG = 0;
    public final Lazy viewModel;
    /**
     * Set in onCreateView and read by bindViews, the timer and the error observer; it is null
     * before that.
     */
    public EditFormBinding binding;
    /**
     * Set only when the parent fragment implements EnterCodeListener; CodeResultObserver skips its
     * dialog work while this is null.
     */
    public EnterCodeListener listener;
    /**
     * Created in bindViews; onPause and the timer-start observer end in an exception while it is
     * still null.
     */
    public EnterCodeCountdownTimer countDownTimer;

    public final ActivityResultLauncher permissionLauncher;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Each stream gets its own CodeResultObserver index: 4 starts the timer on navigation
        // events, 1 forwards the phone number, 3 shows a message on clear events, 2 runs the
        // dialog step on error events and 0 dismisses the dialog on resend events.
        LiveData navigationEvents = getViewModel().navigationEventView;
        CodeResultObserver observer = new CodeResultObserver(this, 4);
        navigationEvents.observe(getViewLifecycleOwner(), new CallbackObserver(0, observer));
        LiveData phoneNumberEvents = getViewModel().phoneNumberEventView;
        CodeResultObserver observer2 = new CodeResultObserver(this, 1);
        phoneNumberEvents.observe(getViewLifecycleOwner(), new CallbackObserver(0, observer2));
        // The message may be a string resource id or text. An Integer is resolved with getString
        // and anything else is cast to CharSequence.
        getViewModel().errorMessageView.observe(getViewLifecycleOwner(), message -> binding.errorText.setText(message instanceof Integer ? getString((Integer) message) : (CharSequence) message));
        LiveData clearEvents = getViewModel().clearEventView;
        CodeResultObserver observer3 = new CodeResultObserver(this, 3);
        clearEvents.observe(getViewLifecycleOwner(), new CallbackObserver(0, observer3));
        LiveData errorEvents = getViewModel().errorEventView;
        CodeResultObserver observer4 = new CodeResultObserver(this, 2);
        errorEvents.observe(getViewLifecycleOwner(), new CallbackObserver(0, observer4));
        LiveData resendEvents = getViewModel().resendEventView;
        CodeResultObserver observer5 = new CodeResultObserver(this, 0);
        resendEvents.observe(getViewLifecycleOwner(), new CallbackObserver(0, observer5));
        // Only the parent fragment is checked; a host activity implementing EnterCodeListener is
        // not picked up.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EnterCodeListener) {
            this.listener = (EnterCodeListener) parentFragment;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling stops further ticks and onFinish. A null timer means bindViews never ran, and
        // the branch ends in an exception.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            Checks.throwUninitializedProperty("timer");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        // This pairs with the registration in bindViews; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        requireContext().unregisterReceiver(this.smsReceiver);
        super.onDestroyView();
    }

    @Override
    public final void bindViews() {
        EditFormBinding editFormBinding = this.binding;
        if (editFormBinding == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        EnterCodeViewModel viewModel = getViewModel();
        // The cast requires the inflated binding to be the generated PhoneNumberEnterCodeBinding.
        // Setting mViewModel, marking the dirty flag, notifying and requesting a rebind together
        // do what a generated setter would.
        PhoneNumberEnterCodeBinding phoneNumberEnterCodeBinding = (PhoneNumberEnterCodeBinding) editFormBinding;
        phoneNumberEnterCodeBinding.mViewModel = viewModel;
        synchronized (phoneNumberEnterCodeBinding) {
            phoneNumberEnterCodeBinding.mDirtyFlags |= 8192;
        }
        phoneNumberEnterCodeBinding.notifyPropertyChanged(54);
        phoneNumberEnterCodeBinding.requestRebind();
        // Data binding needs a lifecycle owner to observe the LiveData digit fields in its
        // expressions.
        editFormBinding.setLifecycleOwner(this);
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable;
            // From API 33 the typed lookup is used. Older versions read the untyped parcelable and
            // keep it only if it is a PhoneNumberValidationFlow, so a wrong type counts as
            // missing.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) BundleExtras.getPhoneNumberValidationFlow(args);
            } else {
                Parcelable stored = args.getParcelable("phoneNumberValidationFlow");
                parcelable = (PhoneNumberValidationFlow) (stored instanceof PhoneNumberValidationFlow ? stored : null);
            }
            PhoneNumberValidationFlow flow = (PhoneNumberValidationFlow) parcelable;
            // Without a flow nothing is logged, no resend state is reset and no error is shown;
            // the digit inputs are still wired below.
            if (flow != null) {
                Bundle extras = getArguments();
                String fromParam = null;
                if (extras != null) {
                    fromParam = extras.getString("fromParam");
                }
                EnterCodeViewModel enterCodeViewModel = getViewModel();
                enterCodeViewModel.getClass();
                String phoneNumber = flow.getPhoneNumber();
                AnalyticsLogger.logEvent("phone_number_enter_code_saved_local_phone", new Pair("phone_number", phoneNumber));
                Notifier notifier = enterCodeViewModel.analytics;
                notifier.setProperty("phone_number_not_verified", phoneNumber);
                enterCodeViewModel.validationFlow = flow;
                ApiResponsePhoneCode response = flow.getApiResponsePhoneCode();
                ArrayList arrayList = new ArrayList();
                PhoneNumberValidationFlow savedFlow = enterCodeViewModel.validationFlow;
                String savedPhoneNumber = savedFlow != null ? savedFlow.getPhoneNumber() : null;
                arrayList.add(new Pair("phone_number", savedPhoneNumber == null ? "" : savedPhoneNumber));
                // from defaults to home when the fromParam argument is absent.
                arrayList.add(new Pair("from", fromParam == null ? "home" : fromParam));
                PhoneNumberValidationFlow currentFlow = enterCodeViewModel.validationFlow;
                ApiResponsePhoneCode apiResponsePhoneCode = currentFlow != null ? currentFlow.getApiResponsePhoneCode() : null;
                ResultCodePhoneValidation resultCode = apiResponsePhoneCode != null ? apiResponsePhoneCode.getResultCode() : null;
                ResultCodePhoneValidation resultCodePhoneValidation = ResultCodePhoneValidation.OPERATION_SUCCESS;
                // error_message is added whenever the result is not OPERATION_SUCCESS, including
                // when there is no response; in that case it is an empty string.
                if (resultCode != resultCodePhoneValidation) {
                    String resultMessage = apiResponsePhoneCode != null ? apiResponsePhoneCode.getResultMessage() : null;
                    arrayList.add(new Pair("error_message", resultMessage == null ? "" : resultMessage));
                }
                Pair[] params = (Pair[]) arrayList.toArray(new Pair[0]);
                AnalyticsLogger.logEvent("phone_number_enter_code_viewing", Arrays.copyOf(params, params.length));
                // This resets attempts to 5 and emits the navigation event that the index-4
                // observer turns into a timer start.
                enterCodeViewModel.startResendTimer();
                // A non-success response has its own message shown as the error; with no response,
                // a null message is posted.
                if ((response != null ? response.getResultCode() : null) != resultCodePhoneValidation) {
                    enterCodeViewModel.showError(response != null ? response.getResultMessage() : null);
                }
                // A missing account id is stored as an empty string.
                String userId = SessionData.accountId;
                if (userId == null) {
                    userId = "";
                }
                notifier.setProperty("do_not_verify_phone_number_user_id", userId);
            }
        }
        EditFormBinding codeBinding = this.binding;
        if (codeBinding != null) {
            AppCompatEditText digitInput1 = codeBinding.digitInput1;
            AppCompatEditText digitInput2 = codeBinding.digitInput2;
            // Each watcher gets its own field, the field before it and the field after it (null at
            // the ends), and an action that recomputes the submit state. The first field takes
            // focus.
            digitInput1.addTextChangedListener(new CodeDigitWatcher(digitInput1, null, digitInput2, new EnterCodeSubmitStateAction(this, 0)));
            digitInput1.requestFocus();
            digitInput2.addTextChangedListener(new CodeDigitWatcher(digitInput2, digitInput1, codeBinding.digitInput3, new EnterCodeSubmitStateAction(this, 1)));
            AppCompatEditText digitInput3 = codeBinding.digitInput3;
            digitInput3.addTextChangedListener(new CodeDigitWatcher(digitInput3, digitInput2, codeBinding.digitInput4, new EnterCodeSubmitStateAction(this, 2)));
            AppCompatEditText digitInput4 = codeBinding.digitInput4;
            digitInput4.addTextChangedListener(new CodeDigitWatcher(digitInput4, digitInput3, codeBinding.digitInput5, new EnterCodeSubmitStateAction(this, 3)));
            AppCompatEditText digitInput5 = codeBinding.digitInput5;
            digitInput5.addTextChangedListener(new CodeDigitWatcher(digitInput5, digitInput4, codeBinding.digitInput6, new EnterCodeSubmitStateAction(this, 4)));
            codeBinding.digitInput6.addTextChangedListener(new CodeDigitWatcher(codeBinding.digitInput6, digitInput5, null, new EnterCodeSubmitStateAction(this, 5)));
            // The timer is only created here; it starts when a navigation event reaches
            // CodeResultObserver.
            this.countDownTimer = new EnterCodeCountdownTimer(this);
            // Start the SMS retriever call and listen for its broadcast
            Context context = requireContext();
            SmsRetrieverApiClient client = new SmsRetrieverApiClient(context, SmsRetrieverClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
            // The consent prompt comes from the Play services SMS service, which the stand-in
            // service does not reach, so the call only completes.
            client.doWrite(TaskApiCall.builder().run((api, taskSource) -> ((TaskCompletionSource) taskSource).setResult(null)).setFeatures(SmsRetrieverFeatures.userConsentFeature).setMethodKey(1568).build());
            // Only SMS_RETRIEVED broadcasts from senders holding the Play services SEND permission
            // reach the receiver. It is exported so that another process can deliver to it.
            ContextCompat.registerReceiver(requireContext(), this.smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null, ContextCompat.RECEIVER_EXPORTED);
            return;
        }
        Checks.throwUninitializedProperty("binding");
        throw null;
    }

    public final EnterCodeViewModel getViewModel() {
        // The first call resolves the Koin view model, and later calls return the same instance.
        return (EnterCodeViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        int layoutFlag = EditFormBinding.LAYOUT_FLAG;
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        EditFormBinding inflate = (EditFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_enter_code_validation, viewGroup, false);
        Checks.checkNotNullValue(inflate, "inflate(...)");
        // The binding is stored before returning, so bindViews, the timer and the observers find
        // it.
        this.binding = inflate;
        View root = inflate.root;
        Checks.checkNotNullValue(root, "getRoot(...)");
        return root;
    }
}
