package app.phonenumber.viewmodel;

import analytics.RemoteCall;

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
import androidx.lifecycle.h0_2;

import app.analytics.AnalyticsLogger;
import app.analytics.FragmentExtKt;
import app.analytics.LazyFactory;
import app.base.BaseFragment;
import app.binding.callback.EventReceiver;
import app.core.Notifier;
import app.databinding.EditFormBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.events.CallbackObserver;
import app.map.screen.BundleExtras;
import app.maps.core.EmptyClientOptions;
import app.maps.core.SettingsHolder;
import smsretriever.SmsRetrieverApiClient;
import smsretriever.SmsRetrieverFeatures;

import binding.BindingUtil;
import binding.ViewDataBinding;

import camera.CallBuilder;
import camera.MessageObserver;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode;
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation;
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;
import com.google.android.gms.common.d_2;

import compat.ContextHolder;

import contract.ResultContract;

import core.Checks;

import factory.OwnerProducer;
import factory.ViewModelProducer;

import fragment.HostFragment;

import input.CodeDigitWatcher;

import java.util.ArrayList;
import java.util.Arrays;

import launcher.ResultLauncher;

import results.ResultCallback;

import runtime.AnalyticsParam;
import runtime.LazyMode;
import runtime.LazyValue;

import session.Session;

import app.smsretriever.SmsRetrieverClient;

/**
 * Six-digit code entry screen. It owns the view binding, the countdown timer and the SMS retriever
 * receiver, and passes view model events on to a parent that implements EnterCodeListener.
 */
public final class EnterCodeFragment extends BaseFragment {

    /**
     * The view model is created lazily on the first getViewModel call. The receiver and the result
     * launcher are built once per fragment instance.
     */
    public EnterCodeFragment() {
        OwnerProducer factory = new OwnerProducer(15, this);
        this.viewModel = LazyFactory.create(LazyMode.NONE, new ViewModelProducer(this, factory, 15));
        this.smsReceiver = new EventReceiver(9, this);
        ResultContract contract = new ResultContract();
        this.permissionLauncher = registerForResult(new ResultCallback(1, this), contract);
    }

    public final EventReceiver smsReceiver;
    public static final int INITIAL_FLAG = 0;
    public final LazyValue viewModel;
    public EditFormBinding binding;
    public EnterCodeListener listener;
    public EnterCodeCountdownTimer countDownTimer;

    public final ResultLauncher permissionLauncher;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        h0_2 navigationEvents = getViewModel().navigationEventView;
        // Each index picks its reaction in CodeResultObserver. Navigation events, which
        // startResendTimer emits, restart the countdown.
        CodeResultObserver observer = new CodeResultObserver(this, 4);
        navigationEvents.e(this, new CallbackObserver(0, observer));
        h0_2 phoneNumberEvents = getViewModel().phoneNumberEventView;
        CodeResultObserver observer2 = new CodeResultObserver(this, 1);
        phoneNumberEvents.e(this, new CallbackObserver(0, observer2));
        getViewModel().errorMessageView.e(this, new MessageObserver(1, this));
        h0_2 clearEvents = getViewModel().clearEventView;
        CodeResultObserver observer3 = new CodeResultObserver(this, 3);
        clearEvents.e(this, new CallbackObserver(0, observer3));
        h0_2 errorEvents = getViewModel().errorEventView;
        CodeResultObserver observer4 = new CodeResultObserver(this, 2);
        errorEvents.e(this, new CallbackObserver(0, observer4));
        h0_2 resendEvents = getViewModel().resendEventView;
        CodeResultObserver observer5 = new CodeResultObserver(this, 0);
        resendEvents.e(this, new CallbackObserver(0, observer5));
        // The listener is set only when the parent implements EnterCodeListener. Otherwise the
        // events that need it have no effect.
        HostFragment parentFragment = this.parentFragment;
        if (parentFragment instanceof EnterCodeListener) {
            this.listener = (EnterCodeListener) parentFragment;
        }
    }

    @Override
    public final void onPause() {
        // Pausing cancels the countdown, and it throws if bindViews never created the timer.
        called = true;
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            Checks.throwUninitializedProperty("timer");
            throw null;
        }
    }

    @Override
    public final void bindViews() {
        EditFormBinding editFormBinding = this.binding;
        if (editFormBinding == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        EnterCodeViewModel viewModel = getViewModel();
        PhoneNumberEnterCodeBinding phoneNumberEnterCodeBinding = (PhoneNumberEnterCodeBinding) editFormBinding;
        phoneNumberEnterCodeBinding.viewModel = viewModel;
        synchronized (phoneNumberEnterCodeBinding) {
            phoneNumberEnterCodeBinding.dirtyFlags |= 8192;
        }
        phoneNumberEnterCodeBinding.notifyPropertyChanged(54);
        phoneNumberEnterCodeBinding.requestRebind();
        editFormBinding.setLifecycleOwner(this);
        Bundle args = arguments;
        if (args != null) {
            Parcelable parcelable;
            // API 33 and later read the flow through BundleExtras. Older versions use the untyped
            // getParcelable and treat a value of any other type as null.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) BundleExtras.getPhoneNumberValidationFlow(args);
            } else {
                Parcelable stored = args.getParcelable("phoneNumberValidationFlow");
                parcelable = (PhoneNumberValidationFlow) (stored instanceof PhoneNumberValidationFlow ? stored : null);
            }
            PhoneNumberValidationFlow flow = (PhoneNumberValidationFlow) parcelable;
            if (flow != null) {
                Bundle extras = arguments;
                String fromParam = null;
                if (extras != null) {
                    fromParam = extras.getString("fromParam");
                }
                EnterCodeViewModel enterCodeViewModel = getViewModel();
                enterCodeViewModel.getClass();
                String phoneNumber = flow.getPhoneNumber();
                AnalyticsLogger.logEvent("phone_number_enter_code_saved_local_phone", new AnalyticsParam("phone_number", phoneNumber));
                Notifier notifier = enterCodeViewModel.analytics;
                notifier.setProperty("phone_number_not_verified", phoneNumber);
                enterCodeViewModel.validationFlow = flow;
                ApiResponsePhoneCode response = flow.getApiResponsePhoneCode();
                ArrayList arrayList = new ArrayList();
                PhoneNumberValidationFlow savedFlow = enterCodeViewModel.validationFlow;
                String savedPhoneNumber = savedFlow != null ? savedFlow.getPhoneNumber() : null;
                // A missing phone number is logged as an empty string, and a missing fromParam as
                // "home".
                arrayList.add(new AnalyticsParam("phone_number", savedPhoneNumber == null ? "" : savedPhoneNumber));
                arrayList.add(new AnalyticsParam("from", fromParam == null ? "home" : fromParam));
                PhoneNumberValidationFlow currentFlow = enterCodeViewModel.validationFlow;
                ApiResponsePhoneCode apiResponsePhoneCode = currentFlow != null ? currentFlow.getApiResponsePhoneCode() : null;
                ResultCodePhoneValidation resultCode = apiResponsePhoneCode != null ? apiResponsePhoneCode.getResultCode() : null;
                ResultCodePhoneValidation resultCodePhoneValidation = ResultCodePhoneValidation.OPERATION_SUCCESS;
                // error_message is added when the response or its result code is null, or the code
                // is anything but OPERATION_SUCCESS.
                if (resultCode != resultCodePhoneValidation) {
                    String resultMessage = apiResponsePhoneCode != null ? apiResponsePhoneCode.getResultMessage() : null;
                    arrayList.add(new AnalyticsParam("error_message", resultMessage == null ? "" : resultMessage));
                }
                AnalyticsParam[] params = (AnalyticsParam[]) arrayList.toArray(new AnalyticsParam[0]);
                AnalyticsLogger.logEvent("phone_number_enter_code_viewing", Arrays.copyOf(params, params.length));
                // Resets attempts to 5 and emits the navigation event that starts the countdown.
                enterCodeViewModel.startResendTimer();
                // A null response also counts as a failure and shows an error with a null message.
                if ((response != null ? response.getResultCode() : null) != resultCodePhoneValidation) {
                    enterCodeViewModel.showError(response != null ? response.getResultMessage() : null);
                }
                String userId = Session.userId;
                // A missing session user id is stored as an empty string.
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
            // Each watcher gets its own input plus the previous and next inputs. The first input
            // has no previous one and the sixth has no next one.
            digitInput1.addTextChangedListener(new CodeDigitWatcher(digitInput1, null, digitInput2, new EnterCodeSubmitStateAction(this, 0)));
            FragmentExtKt.focusInput(digitInput1);
            digitInput2.addTextChangedListener(new CodeDigitWatcher(digitInput2, digitInput1, codeBinding.digitInput3, new EnterCodeSubmitStateAction(this, 1)));
            AppCompatEditText digitInput3 = codeBinding.digitInput3;
            digitInput3.addTextChangedListener(new CodeDigitWatcher(digitInput3, digitInput2, codeBinding.digitInput4, new EnterCodeSubmitStateAction(this, 2)));
            AppCompatEditText digitInput4 = codeBinding.digitInput4;
            digitInput4.addTextChangedListener(new CodeDigitWatcher(digitInput4, digitInput3, codeBinding.digitInput5, new EnterCodeSubmitStateAction(this, 3)));
            AppCompatEditText digitInput5 = codeBinding.digitInput5;
            digitInput5.addTextChangedListener(new CodeDigitWatcher(digitInput5, digitInput4, codeBinding.digitInput6, new EnterCodeSubmitStateAction(this, 4)));
            codeBinding.digitInput6.addTextChangedListener(new CodeDigitWatcher(codeBinding.digitInput6, digitInput5, null, new EnterCodeSubmitStateAction(this, 5)));
            // The timer is created only here. onPause and the navigation observer throw if they
            // run while it is still null.
            this.countDownTimer = new EnterCodeCountdownTimer(this);
            // Start the SMS retriever call and listen for its broadcast
            Context context = requireContext();
            SmsRetrieverApiClient client = new SmsRetrieverApiClient(context, SmsRetrieverClient.API, EmptyClientOptions.INSTANCE, SettingsHolder.DEFAULT);
            CallBuilder builder = CallBuilder.create();
            builder.call = new RemoteCall(client, null, 0);
            builder.features = new d_2[]{SmsRetrieverFeatures.SMS_RETRIEVER};
            builder.methodKey = 1568;
            client.execute(1, builder.build());
            // Listens for the SMS_RETRIEVED action and passes the SEND permission name together
            // with the filter.
            ContextHolder.registerReceiver(requireContext(), this.smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND");
            return;
        }
        Checks.throwUninitializedProperty("binding");
        throw null;
    }

    public final EnterCodeViewModel getViewModel() {
        return (EnterCodeViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        int layoutFlag = EditFormBinding.LAYOUT_FLAG;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // The binding is stored before the root is returned, because bindViews and the timer read
        // it and throw while it is unset.
        EditFormBinding inflate = (EditFormBinding) ViewDataBinding.inflate(inflater, R.layout.fragment_enter_code_validation, viewGroup, false, null);
        Checks.checkNotNullValue(inflate, "inflate(...)");
        this.binding = inflate;
        View root = inflate.root;
        Checks.checkNotNullValue(root, "getRoot(...)");
        return root;
    }
}
