package app.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import app.analytics.MessageFormatter;
import app.coroutines.DialogLambda;
import app.core.DialogUtils;
import app.databinding.FormBinding;
import app.settings.DispatchLambda;
import app.viewmodel.ClearDataViewModel;
import app.events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp;
import com.valsavel.mobileapp.presentation.screens.termsandconditions.TermsAndConditionsActivity;

/**
 * Kind picks the event handled: 0 clears data, 1 scrolls, 2 shows the sign-up result, any other
 * value opens the terms screen. These match the kinds passed in SignUpFragment.onCreate.
 */
public final class SignUpResultObserver extends Lambda implements Function1 {
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpResultObserver(SignUpFragment signUpFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = signUpFragment;
    }

    /**
     * Every branch takes the event content through getContentIfNotHandled. A null event or null
     * content does nothing.
     */
    public final void handle(Event event) {
        int i2 = 2;
        int i3 = this.kind;
        SignUpFragment signUpFragment = this.fragment;
        switch (i3) {
            case 0:
                if (event != null) {
                    // The clear-data event posts FALSE to the shared view model's dataCleared.
                    Unit unit2 = (Unit) event.getContentIfNotHandled();
                    if (unit2 != null) {
                        int i4 = SignUpFragment.NO_ARG_CODE;
                        ((ClearDataViewModel) signUpFragment.sharedViewModel.getValue()).loading.postEvent(Boolean.FALSE);
                    }
                }
                return;
            case 1:
                if (event != null) {
                    Unit unit3 = (Unit) event.getContentIfNotHandled();
                    if (unit3 != null) {
                        FormBinding formBinding = signUpFragment.binding;
                        NestedScrollView nestedScrollView = formBinding.scrollView;
                        // The view's bottom edge is used as the vertical scroll offset.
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
                        // Success needs statusCode exactly 0 and a non-null user id. Anything
                        // else, including a null statusCode, shows the error dialog.
                        if (statusCode != null && statusCode.intValue() == 0 && apiResponseSignUp.getUserId() != null) {
                            ViewDataBinding layoutBinding = signUpFragment.binding;
                            Context context = layoutBinding.getRoot().getContext();
                            String string = signUpFragment.getString(R.string.login_fragment_check_your_email);
                            final DialogLambda dialogLambda = new DialogLambda(i2, string, Boolean.TRUE, new DispatchLambda(signUpFragment, apiResponseSignUp, i5));
                            Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
                            dialog.setContentView(R.layout.dialog_common_information);
                            // The content view is set before the lambda fills the dialog, and the
                            // dialog is shown last.
                            dialogLambda.invoke(dialog);
                            dialog.show();
                        } else {
                            ViewDataBinding layoutBinding2 = signUpFragment.binding;
                            Context context2 = layoutBinding2.getRoot().getContext();
                            // A null message or message code becomes an empty string before
                            // formatting.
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
                            ViewDataBinding layoutBinding3 = signUpFragment.binding;
                            Context context3 = layoutBinding3.getRoot().getContext();
                            DialogUtils.showInfoDialog(context3, format, null, 12);
                        }
                    }
                }
                return;
            default:
                if (event != null) {
                    Unit unit4 = (Unit) event.getContentIfNotHandled();
                    if (unit4 != null) {
                        ViewDataBinding layoutBinding4 = signUpFragment.binding;
                        Context context4 = layoutBinding4.getRoot().getContext();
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
