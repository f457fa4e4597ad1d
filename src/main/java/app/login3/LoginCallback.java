/*
 * Single-argument callback that the login fragment gives to its LiveData observers, with kind
 * selecting the reaction. Kinds 3 and 4 receive an ApiOperationResponse and show a dialog chosen
 * by status code. The other kinds receive an Event, read its content through
 * getContentIfNotHandled, and then navigate, show a formatted error dialog or post to the
 * activity-scoped ClearDataViewModel. invoke always returns Unit.
 */
package app.login3;

import android.app.Activity;
import android.content.Context;

import app.analytics.MessageFormatter;
import app.core.DialogUtils;

import kotlin.jvm.functions.Function1;

import core.Checks;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.valsavel.mobileapp.presentation.screens.recoverpassword.RecoverPasswordActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import app.viewmodel.ClearDataViewModel;


import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LoginCallback extends Lambda implements Function1 {
    public final GuardianOrDriverLoginFragment fragment;
    public final int kind;

    public LoginCallback(GuardianOrDriverLoginFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {

        // Only 3 and 4 go to handleApiResponse; every other kind, 6 included, casts to Event, so a
        // stream must deliver the type its kind expects or the cast throws.
        switch (this.kind) {
            case 1:
                handleResult((app.events.Event) event);
                break;
            case 0:
                handleResult((app.events.Event) event);
                break;
            case 5:
                handleResult((app.events.Event) event);
                break;
            case 4:
                handleApiResponse((ApiOperationResponse) event);
                break;
            case 3:
                handleApiResponse((ApiOperationResponse) event);
                break;
            case 2:
                handleResult((app.events.Event) event);
                break;
            default:
                handleResult((app.events.Event) event);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void handleResult(app.events.Event event) {
        switch (this.kind) {
            case 1:
                if (event != null) {
                    // Null content makes this branch do nothing.
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        FragmentActivity loginActivity = this.fragment.getActivity();
                        // Only when hosted by ContainerLoginActivity: MainActivity is started,
                        // then finishAffinity finishes this activity and those below it in the
                        // task, so back does not return to login.
                        if (loginActivity != null && (loginActivity instanceof ContainerLoginActivity)) {
                            Activity activity = (ContainerLoginActivity) loginActivity;
                            MainActivity.Companion.start(activity, null);
                            activity.finishAffinity();
                        }
                    }
                }
                break;
            case 0:
                if (event != null) {
                    Object contentIfNotHandled2 = event.getContentIfNotHandled();
                    if (contentIfNotHandled2 != null) {
                        RecoverPasswordActivity.Companion companion = RecoverPasswordActivity.Companion;
                        // The context comes from the binding's root view, so binding must already
                        // be set.
                        Context context2 = this.fragment.binding.root.getContext();
                        companion.start(context2);
                    }
                }
                break;
            case 5:
                if (event != null) {
                    Object contentIfNotHandled3 = event.getContentIfNotHandled();
                    if (contentIfNotHandled3 != null) {
                        ApiOperationResponse response = (ApiOperationResponse) contentIfNotHandled3;
                        Context context3 = this.fragment.binding.root.getContext();
                        String safeMessage = response.getMessage();
                        // A null message or code becomes an empty string before formatting; the
                        // parameter list is passed unchanged.
                        if (safeMessage == null) safeMessage = "";
                        String msgCode = response.getMessageCode();
                        if (msgCode == null) msgCode = "";
                        List<String> messageParam = response.getMessageParameter();
                        String formattedMessage = MessageFormatter.format(context3, safeMessage, msgCode, messageParam);

                        Context context4 = this.fragment.binding.root.getContext();
                        DialogUtils.showInfoDialog(context4, formattedMessage, null, 12);
                    }
                }
                break;
            case 2:
                ((ClearDataViewModel) this.fragment.sharedViewModel.getValue()).state.postEvent(0);
                break;
            default:
                if (event != null) {
                    Object contentIfNotHandled4 = event.getContentIfNotHandled();
                    if (contentIfNotHandled4 != null) {
                        ((ClearDataViewModel) this.fragment.sharedViewModel.getValue()).state.postEvent(2);
                    }
                }
                break;
        }
    }

    public final void handleApiResponse(ApiOperationResponse response) {
        switch (this.kind) {
            case 3:
                if (response != null) {
                    String msg2;
                    Integer statusCode2 = response.getStatusCode();
                    // Only a status of exactly 0 gives the correct-response text; null or any
                    // other code, e.g. 400, gives the incorrect one.
                    if (statusCode2 == null || statusCode2 != 0) {
                        msg2 = this.fragment.getString(R.string.magic_link_email_incorrect_response);
                        Checks.checkNotNull(msg2);
                    } else {
                        msg2 = this.fragment.getString(R.string.magic_link_email_correct_response);
                        Checks.checkNotNull(msg2);
                    }
                    Context context33 = this.fragment.binding.root.getContext();
                    DialogUtils.showInfoDialog(context33, msg2, null, 12);
                }
                break;
            default:
                if (response != null) {
                    String msg;
                    Integer statusCode = response.getStatusCode();
                    // Status 0 gives email_sent. Otherwise a messageCode of
                    // accountAlreadyValidated, e.g. status 409 with that code, picks the
                    // already-validated text. Anything else, including a null status and code,
                    // gets the incorrect-response text.
                    if (statusCode != null && statusCode == 0) {
                        msg = this.fragment.getString(R.string.email_sent);
                        Checks.checkNotNull(msg);
                    } else {
                        if (Checks.areEqual(response.getMessageCode(), "accountAlreadyValidated")) {
                            msg = this.fragment.getString(R.string.api_message_account_already_validated);
                            Checks.checkNotNull(msg);
                        } else {
                            msg = this.fragment.getString(R.string.magic_link_email_incorrect_response);
                            Checks.checkNotNull(msg);
                        }
                    }
                    Context context3 = this.fragment.binding.root.getContext();
                    DialogUtils.showInfoDialog(context3, msg, null, 12);
                }
                break;
        }
    }
}
