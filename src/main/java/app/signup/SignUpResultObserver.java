/*
 * Reacts to sign-up view model events on behalf of SignUpFragment, with the constructor's kind
 * selecting the reaction. Kind 0 posts false to the shared data-cleared event, 1 scrolls the form,
 * 2 shows the sign-up outcome in a dialog, and any other kind opens the terms and conditions
 * screen. invoke casts the LiveData value to an Event, delegates to handle and returns Unit. Each
 * branch does nothing when the event is null or getContentIfNotHandled returns null.
 */
package app.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;


import app.analytics.MessageFormatter;
import app.core.DialogUtils;
import app.databinding.FormBinding;
import kotlin.jvm.functions.Function0;
import app.viewmodel.ClearDataViewModel;
import app.events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp;
import com.valsavel.mobileapp.presentation.screens.termsandconditions.TermsAndConditionsActivity;

public final class SignUpResultObserver extends Lambda implements Function1 {
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpResultObserver(SignUpFragment signUpFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = signUpFragment;
    }

    public final void handle(Event event) {
        int i2 = 2;
        int i3 = this.kind;
        SignUpFragment signUpFragment = this.fragment;
        switch (i3) {
            case 0:
                if (event != null) {
                    // Kind 0 posts to the activity-scoped view model, so the false value reaches
                    // whatever observes dataCleared there.
                    Unit unit2 = (Unit) event.getContentIfNotHandled();
                    if (unit2 != null) {
                        int i4 = SignUpFragment.NO_ARG_CODE;
                        ((ClearDataViewModel) signUpFragment.sharedViewModel.getValue()).dataCleared.postEvent(Boolean.FALSE);
                    }
                }
                return;
            case 1:
                if (event != null) {
                    Unit unit3 = (Unit) event.getContentIfNotHandled();
                    if (unit3 != null) {
                        FormBinding formBinding = signUpFragment.binding;
                        NestedScrollView nestedScrollView = formBinding.scrollView;
                        // scrollTo takes the scroll view's bottom edge as the target y, and
                        // NestedScrollView clamps it to its scroll range, so the form ends up
                        // scrolled toward its end.
                        nestedScrollView.scrollTo(0, nestedScrollView.getBottom());
                    }
                }
                return;
            case 2:
                if (event != null) {
                    ApiResponseSignUp apiResponseSignUp = (ApiResponseSignUp) event.getContentIfNotHandled();
                    if (apiResponseSignUp != null) {
                        Integer statusCode = apiResponseSignUp.getStatusCode();
                        final int i5 = 6;
                        // Success needs statusCode exactly 0 and a userId: statusCode 0 with a
                        // null userId, or a null statusCode, goes to the error dialog instead.
                        if (statusCode != null && statusCode.intValue() == 0 && apiResponseSignUp.getUserId() != null) {
                            FormBinding layoutBinding = signUpFragment.binding;
                            Context context = layoutBinding.root.getContext();
                            String string = signUpFragment.getString(R.string.login_fragment_check_your_email);
                            // On dismiss the form is reset, and the new account's e-mail goes to the
                            // shared view model's event.
                            Function0 onDismiss = () -> {
                                signUpFragment.getViewModel().reset();
                                String email = apiResponseSignUp.getEmail();
                                if (email != null) {
                                    ClearDataViewModel clearDataViewModel = (ClearDataViewModel) signUpFragment.sharedViewModel.getValue();
                                    clearDataViewModel.event.postEvent(email);
                                }
                                return Unit.INSTANCE;
                            };
                            // The filler gets the text, the flag and the dismiss callback, and is
                            // applied after setContentView so the custom layout is in place before
                            // the dialog is shown.
                            final Function1 dialogLambda = DialogUtils.messageDialogFiller(string, Boolean.TRUE, onDismiss);
                            Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
                            dialog.setContentView(R.layout.dialog_common_information);
                            dialogLambda.invoke(dialog);
                            dialog.show();
                        } else {
                            FormBinding layoutBinding2 = signUpFragment.binding;
                            Context context2 = layoutBinding2.root.getContext();
                            // A missing message or message code becomes an empty string before
                            // MessageFormatter builds the text with the message parameter.
                            String message = apiResponseSignUp.getMessage();
                            String str = "";
                            if (message == null) {
                                message = "";
                            }
                            String messageCode = apiResponseSignUp.getMessageCode();
                            if (messageCode != null) {
                                str = messageCode;
                            }
                            String format = MessageFormatter.format(context2, message, str, apiResponseSignUp.getMessageParameter());
                            FormBinding layoutBinding3 = signUpFragment.binding;
                            Context context3 = layoutBinding3.root.getContext();
                            DialogUtils.showInfoDialog(context3, format, null, 12);
                        }
                    }
                }
                return;
            default:
                if (event != null) {
                    Unit unit4 = (Unit) event.getContentIfNotHandled();
                    if (unit4 != null) {
                        FormBinding layoutBinding4 = signUpFragment.binding;
                        Context context4 = layoutBinding4.root.getContext();
                        // The context comes from the binding root, so this needs the fragment's
                        // view to still exist when the event arrives.
                        context4.startActivity(new Intent(context4, TermsAndConditionsActivity.class));
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        handle((Event) obj);
        return unit;
    }
}
