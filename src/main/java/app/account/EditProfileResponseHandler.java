/*
 * Reacts to edit-profile screen outputs, with one callback per variant, all acting on the same
 * EditProfileActivity. invoke routes variants 0 and 1 to showResult, which turns an
 * ApiOperationResponse into a localized message, and every other variant to handleState.
 * handleState takes the content of an Event and then clears or fills the phone field, opens phone
 * validation or closes the screen. Both paths need the activity's binding to be set, and the
 * phone-field paths also need its phoneNumberTextWatcher; a missing one is reported through
 * Checks.throwUninitialized.
 */
package app.account;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import android.view.inputmethod.InputMethodManager;
import app.analytics.MessageFormatter;
import phonevalidation.PhoneValidationDialog;
import app.core.DialogUtils;
import app.databinding.InputFormBinding;
import app.events.Event;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import core.Checks;

import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.databinding.ViewDataBinding;

public final class EditProfileResponseHandler extends Lambda implements Function1 {
    // selects which of the handled callbacks this instance performs
    public final int variant;
    public final EditProfileActivity activity;

    /**
     * The arity passed to Kotlin's Lambda base is 1, matching the single argument invoke takes.
     */
    public EditProfileResponseHandler(EditProfileActivity editProfileActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = editProfileActivity;
    }

    /**
     * Does nothing for a null response. Variant 0 shows the message in an info dialog and closes
     * only after dismissal. Any other variant shows it as a toast and closes at once when the
     * status code is 0. Both build the text with MessageFormatter from the message, its code and
     * its parameter, using empty strings for a null message or code.
     */
    public final void showResult(ApiOperationResponse apiOperationResponse) {
        EditProfileActivity editProfileActivity = this.activity;
        switch (this.variant) {
            case 0:
                if (apiOperationResponse != null) {
                    ViewDataBinding viewDataBinding = editProfileActivity.binding;
                    if (viewDataBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // The context comes from the binding's root view, which is why an unset
                    // binding is rejected before anything else.
                    Context context = viewDataBinding.getRoot().getContext();
                    String message = apiOperationResponse.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    String messageCode = apiOperationResponse.getMessageCode();
                    // On dismiss, a saved profile (status code 0) closes the screen with RESULT_OK.
                    Function0 onDismiss = () -> {
                        Integer statusCode = apiOperationResponse.getStatusCode();
                        if (statusCode != null && statusCode.intValue() == 0) {
                            editProfileActivity.setResult(-1);
                            editProfileActivity.finish();
                        }
                        return Unit.INSTANCE;
                    };
                    DialogUtils.showInfoDialog(editProfileActivity, MessageFormatter.format(context, message, messageCode != null ? messageCode : "", apiOperationResponse.getMessageParameter()), onDismiss, 4);
                    return;
                }
                return;
            default:
                if (apiOperationResponse != null) {
                    ViewDataBinding viewDataBinding = editProfileActivity.binding;
                    if (viewDataBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    Context context = viewDataBinding.getRoot().getContext();
                    String message = apiOperationResponse.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    String messageCode = apiOperationResponse.getMessageCode();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(editProfileActivity, MessageFormatter.format(context, message, messageCode != null ? messageCode : "", apiOperationResponse.getMessageParameter()), 0).show();
                    Integer statusCode = apiOperationResponse.getStatusCode();
                    // Unlike variant 0, no result code is set before finishing, and a null or
                    // non-zero status keeps the screen open.
                    if (statusCode != null && statusCode.intValue() == 0) {
                        editProfileActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to the type its handler expects, so variants 0 and 1 must receive
        // ApiOperationResponse values and all others Event values; a mismatch throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                showResult((ApiOperationResponse) obj);
                return Unit.INSTANCE;
            case 1:
                showResult((ApiOperationResponse) obj);
                return Unit.INSTANCE;
            case 2:
                handleState((Event) obj);
                return Unit.INSTANCE;
            case 3:
                handleState((Event) obj);
                return Unit.INSTANCE;
            case 4:
                handleState((Event) obj);
                return Unit.INSTANCE;
            default:
                handleState((Event) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch returns quietly for a null event or for null content from
     * getContentIfNotHandled, so an action runs only when the event hands out content.
     */
    public final void handleState(Event event) {
        switch (this.variant) {
            case 2:
                if (event != null) {
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        EditProfileActivity editProfileActivity = this.activity;
                        InputFormBinding binding = editProfileActivity.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        PhoneNumberTextWatcher phoneNumberTextWatcher = editProfileActivity.phoneNumberTextWatcher;
                        if (phoneNumberTextWatcher == null) {
                            Checks.throwUninitialized("phoneNumberTextWatcher");
                            throw null;
                        }
                        AppCompatEditText appCompatEditText = binding.editText;
                        // The watcher is detached around the clear because its afterTextChanged
                        // normalizes and rewrites the field; left attached, the cleared text would
                        // be passed through normalizePhone and written back.
                        appCompatEditText.removeTextChangedListener(phoneNumberTextWatcher);
                        appCompatEditText.setText((CharSequence) null);
                        PhoneNumberTextWatcher restoredWatcher = editProfileActivity.phoneNumberTextWatcher;
                        if (restoredWatcher == null) {
                            Checks.throwUninitialized("phoneNumberTextWatcher");
                            throw null;
                        }
                        // Once the watcher is back on the field, the soft keyboard is hidden using
                        // the field's window token.
                        appCompatEditText.addTextChangedListener(restoredWatcher);
                        ((InputMethodManager) appCompatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (event != null) {
                    String content = (String) event.getContentIfNotHandled();
                    if (content != null) {
                        EditProfileActivity editProfileActivity = this.activity;
                        // The tag check stops a second validation dialog from being stacked while
                        // one is already in the fragment manager.
                        if (editProfileActivity.getSupportFragmentManager().findFragmentByTag("ContainerPhoneValidationFragment") == null) {
                            // The event's String goes to PhoneValidationDialog.create with true;
                            // when the dialog's callback runs, the account is reloaded through
                            // loadAccount(false).
                            PhoneValidationDialog.create(content, true, () -> {
                                editProfileActivity.getViewModel().loadAccount(false);
                                return Unit.INSTANCE;
                            }).show(editProfileActivity.getSupportFragmentManager(), "ContainerPhoneValidationFragment");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (event != null) {
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        // Closes without setting a result, unlike a successful save in showResult
                        // variant 0.
                        this.activity.finish();
                        return;
                    }
                    return;
                }
                return;
            // Any variant other than 2 to 4 writes the event's text into the phone field with the
            // watcher still attached, so afterTextChanged normalizes it as if it were typed.
            default:
                if (event != null) {
                    String content = (String) event.getContentIfNotHandled();
                    if (content != null) {
                        InputFormBinding binding = this.activity.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        AppCompatEditText appCompatEditText = binding.editText;
                        appCompatEditText.setText(content);
                        appCompatEditText.setSelection(appCompatEditText.length());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
