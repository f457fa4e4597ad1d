/*
 * Holds several unrelated one-argument callbacks in one class, selected by kind. Three captured
 * objects go with them, and their types depend on the kind. invoke handles kinds 1 and 2 itself
 * and sends kind 0, kind 3 and any other kind to onFailure, which switches on kind again. Kind 1
 * counts a loaded response and passes it on, and kind 2 sets up a message dialog. The failure
 * branches either close a channel and drain it, or run a callback and report a result it returns.
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import channels.ChannelBuffer;
import channels.ClosedMarker;
import channels.NoValue;
import channels.SendWrapper;
import core.Checks;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;
import core.Unit;
import coroutinecore.CallerContext;
import dialogs.DismissClickListener;
import errors.Result;
import functions.Action;
import functions.BinaryInvocable;
import functions.ClickCallback;
import http.Response;
import labels.LabelState;
import lambdas.Counter;
import lambdas.Lambda;
import app.school.flow.ScreenState;
import shared.ContextExceptions;
import app.core.DismissListenerAdapter;
import values.ValueChecks;

public final class DialogLambda extends Lambda implements ClickCallback {
    public final int kind;
    /**
     * For kind 2 the three captured objects are the message, the spam-mail flag and the dismiss
     * action; for kind 1 they are the counter, the screen state and the school.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogLambda(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onFailure((Throwable) p1);
                return unit;
            case 1:
                Response response = (Response) p1;
                // Kind 1 increments the shared counter before passing the response and the
                // captured school to onStudentsLoad.
                Checks.checkParameter(response, "response");
                ((Counter) this.first).count++;
                ((ScreenState) this.second).onStudentsLoad.accept(response, (School) this.third);
                return unit;
            case 2:
                Dialog dialog = (Dialog) p1;
                // Kind 2 configures the dialog. Each view lookup may return null, so each one is
                // checked before use.
                Checks.checkParameter(dialog, "$this$getDialog");
                View btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
                TextView tvMessage = (AppCompatTextView) dialog.findViewById(R.id.tvMessage);
                View ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
                if (tvMessage != null) {
                    tvMessage.setText((String) this.first);
                }
                // The spam-mail hint is made visible (0 is View.VISIBLE) only when the flag is
                // exactly TRUE. A null or false flag leaves the hint as laid out.
                if (Checks.areEqual((Boolean) this.second, Boolean.TRUE)) {
                    View tvSpamMail = (AppCompatTextView) dialog.findViewById(R.id.tvSpamMail);
                    if (tvSpamMail != null) {
                        tvSpamMail.setVisibility(0);
                    }
                }
                if (btnAccept != null) {
                    btnAccept.setOnClickListener(new DismissClickListener(dialog, 2));
                }
                if (ivClose != null) {
                    ivClose.setOnClickListener(new DismissClickListener(dialog, 3));
                }
                // Whenever the dialog is dismissed, the captured action runs.
                dialog.setOnDismissListener(new DismissListenerAdapter((Action) this.third));
                return unit;
            case 3:
                onFailure((Throwable) p1);
                return unit;
            default:
                onFailure((Throwable) p1);
                return unit;
        }
    }

    public final void onFailure(Throwable ex) {
        Object result;
        int i = this.kind;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        switch (i) {
            // Kind 0 first passes the error to the first callback, then closes the channel with
            // it, then drains whatever is still buffered.
            case 0: {
                LabelState labelState = (LabelState) this.second;
                ((ClickCallback) firstValue).invoke(ex);
                ((ChannelBuffer) labelState.channel).close(ex);
                // Hand every element still buffered to the handler
                do {
                    Object poll = ((ChannelBuffer) labelState.channel).poll();
                    if (poll instanceof ClosedMarker) {
                        poll = null;
                    }
                    // A null poll or the closed marker ends the loop. Each other element goes to
                    // the third handler together with ex.
                    if (poll == null) {
                        result = null;
                    } else {
                        ((BinaryInvocable) thirdValue).invoke(poll, ex);
                        result = Unit.INSTANCE;
                    }
                } while (result != null);
                return;
            }
            case 3: {
                if (firstValue != NoValue.EMPTY) {
                    ClickCallback callback = ((SendWrapper) this.second).callback;
                    ValueChecks.verify(thirdValue);
                    throw null;
                }
                return;
            }
            // The default runs the callback on the second object through invokeCatching. When that
            // call returns a non-null Result, the Result is passed to ContextExceptions.handle
            // with the caller context.
            default: {
                ClickCallback callback = (ClickCallback) firstValue;
                CallerContext context = (CallerContext) thirdValue;
                Result failure = Checks.invokeCatching(callback, this.second, null);
                if (failure != null) {
                    ContextExceptions.handle(context, failure);
                }
                return;
            }
        }
    }
}
