/*
 * A Kotlin one-argument callback that turns an event from the validation view model into a screen
 * change on its dialog. The mode given at construction decides the action: 0 opens the code-entry
 * screen for a validation flow, 1 opens the number-entry screen, 2 opens NextStepFragment, and any
 * other value dismisses the dialog. Every mode acts only when getContentIfNotHandled returns
 * content, so an event whose content was already taken does nothing.
 */
package phonevalidation;

import android.os.Bundle;

import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import app.phonenumber.viewmodel.EnterCodeFragment;

import app.events.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import app.phone.verification.PhoneNumberEntryFragment;

public final class ResultObserver extends Lambda implements Function1 {
    /**
     * Selects the branch of handleResult and stays fixed for the life of the instance.
     */
    public final int mResultCode;
    public final PhoneValidationDialog dialog;

    public ResultObserver(PhoneValidationDialog phoneValidationDialog, int i) {
        super(1);
        this.mResultCode = i;
        this.dialog = phoneValidationDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mResultCode) {
            case 0: {
                this.handleResult((Event) obj);
                return unit;
            }
            case 1: {
                this.handleResult((Event) obj);
                return unit;
            }
            case 2: {
                this.handleResult((Event) obj);
                return unit;
            }
            default: {
                this.handleResult((Event) obj);
                return unit;
            }
        }
    }

    /**
     * Takes the event's content once and reads the view model's source at that moment. This is how
     * the value set in onViewCreated reaches the new screen as fromParam.
     */
    public final void handleResult(Event event) {
        PhoneValidationDialog thisObj = this.dialog;
        switch (this.mResultCode) {
            case 0: {
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        // This is the PhoneNumberValidationFlow posted to editProfileNavigation;
                        // it is handed to the code-entry screen as a parcelable.
                        PhoneNumberValidationFlow flow = (PhoneNumberValidationFlow) content;
                        String source = thisObj.getViewModel().source;
                        EnterCodeFragment enterCodeFragment = new EnterCodeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("phoneNumberValidationFlow", flow);
                        bundle.putString("fromParam", source);
                        enterCodeFragment.setArguments(bundle);
                        PhoneValidationDialog.replaceFragment(thisObj, enterCodeFragment);
                    }
                }
                return;
            }
            case 1: {
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        String phoneNumber = (String) content;
                        String source = thisObj.getViewModel().source;
                        PhoneNumberEntryFragment entryFragment = new PhoneNumberEntryFragment();
                        // An empty number leaves the entry screen with no arguments at all, so it
                        // receives neither a number nor a source.
                        if (phoneNumber.length() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneNumber", phoneNumber);
                            bundle.putString("fromParam", source);
                            entryFragment.setArguments(bundle);
                        }
                        PhoneValidationDialog.replaceFragment(thisObj, entryFragment);
                    }
                }
                return;
            }
            case 2: {
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        PhoneValidationDialog.replaceFragment(thisObj, new NextStepFragment());
                    }
                }
                return;
            }
            default: {
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        // A request on phoneNumberRequests closes the dialog, which also runs its
                        // onDismiss.
                        thisObj.dismiss();
                    }
                }
                return;
            }
        }
    }
}
