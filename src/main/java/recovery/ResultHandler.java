package recovery;

import android.content.Context;

import app.analytics.MessageFormatter;
import app.core.DialogUtils;
import app.events.Event;

import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;
import com.valsavel.mobileapp.presentation.screens.recoverpassword.RecoverPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The password recovery screen's observers. Kind 0 shows the backend's answer to the recovery
 * e-mail and closes the screen when it was sent; kind 1 closes the screen (the toolbar's back
 * icon).
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final RecoverPasswordActivity activity;
    public final int kind;

    public ResultHandler(RecoverPasswordActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        RecoverPasswordActivity activity = this.activity;
        if (this.kind == 0) {
            ApiOperationResponse response = (ApiOperationResponse) value;
            if (response != null) {
                String message = response.getMessage();
                String messageCode = response.getMessageCode();
                Context context = activity.binding.getRoot().getContext();
                String text = MessageFormatter.format(context, message != null ? message : "", messageCode != null ? messageCode : "", response.getMessageParameter());
                // On dismiss, a sent recovery e-mail (status code 0) closes the screen.
                Function0 onDismiss = () -> {
                    Integer statusCode = response.getStatusCode();
                    if (statusCode != null && statusCode.intValue() == 0) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                };
                DialogUtils.showInfoDialog(activity, text, onDismiss, 4);
            }
        } else if (value != null && ((Event) value).getContentIfNotHandled() != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
