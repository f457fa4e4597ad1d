/*
 * Reacts to one-shot events from EnterCodeViewModel on behalf of EnterCodeFragment, with the
 * constructor index choosing the reaction. Each case first consumes the event through
 * getContentIfNotHandled, so a value already handled does nothing. Indexes 0 to 2 cast the
 * fragment's listener to PhoneValidationDialog and then do one of three things: dismiss it, post
 * the flow's phone number to its phoneNumberEntered event, or run its current step and dismiss it.
 * Index 3 shows a message by number, and any other index starts the fragment's countdown timer.
 */
package app.phonenumber.viewmodel;

import android.os.CountDownTimer;

import app.events.Event;
import app.events.EventLiveData;

import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import core.Checks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import phonevalidation.PhoneValidationDialog;
import phonevalidation.PhoneValidationViewModel;

import kotlin.Unit;

import messages.MessageHelper;

public final class CodeResultObserver extends Lambda implements Function1 {
    public CodeResultObserver(EnterCodeFragment enterCodeFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = enterCodeFragment;
    }

    public final int index;
    public final EnterCodeFragment fragment;

    @Override // functions.ClickCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                handleResult((Event) obj);
                return unit;
            case 1:
                handleResult((Event) obj);
                return unit;
            case 2:
                handleResult((Event) obj);
                return unit;
            case 3:
                handleResult((Event) obj);
                return unit;
            default:
                handleResult((Event) obj);
                return unit;
        }
    }

    public final void handleResult(Event event) {
        switch (this.index) {
            case 0:
                if (event != null) {
                    // A null content means the event was already consumed. A null listener means
                    // the parent fragment was not an EnterCodeListener when onActivityCreated ran.
                    // Either way nothing happens.
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        EnterCodeListener listener = this.fragment.listener;
                        if (listener != null) {
                            ((PhoneValidationDialog) listener).dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (event != null) {
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        EnterCodeListener listener = this.fragment.listener;
                        if (listener != null) {
                            PhoneValidationViewModel phoneValidationViewModel = ((PhoneValidationDialog) listener).getViewModel();
                            EventLiveData eventLiveData = phoneValidationViewModel.phoneNumberEntered;
                            PhoneNumberValidationFlow phoneNumberValidationFlow = phoneValidationViewModel.flow;
                            // A missing flow or phone number is posted as an empty string rather
                            // than null.
                            String phoneNumber = phoneNumberValidationFlow != null ? phoneNumberValidationFlow.getPhoneNumber() : null;
                            if (phoneNumber == null) {
                                phoneNumber = "";
                            }
                            eventLiveData.postEvent(phoneNumber);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (event != null) {
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        EnterCodeListener listener = this.fragment.listener;
                        if (listener != null) {
                            PhoneValidationDialog phoneValidationDialog = (PhoneValidationDialog) listener;
                            // The dialog's current step is invoked before the dialog is dismissed.
                            phoneValidationDialog.currentStep.invoke();
                            phoneValidationDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (event != null) {
                    // This event carries a number rather than Unit. Its intValue goes to
                    // MessageHelper.show, and requireContext throws if the fragment is no longer
                    // attached.
                    Number number = (Number) event.getContentIfNotHandled();
                    if (number != null) {
                        EnterCodeFragment enterCodeFragment = this.fragment;
                        MessageHelper.show(enterCodeFragment.requireContext(), number.intValue());
                        return;
                    }
                    return;
                }
                return;
            default:
                if (event != null) {
                    Unit content = (Unit) event.getContentIfNotHandled();
                    if (content != null) {
                        // The timer is created in bindViews. If it is still null, the missing
                        // timer is reported through Checks.throwUninitializedProperty, and the
                        // branch always ends in an exception.
                        CountDownTimer countDownTimer = this.fragment.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.start();
                            return;
                        } else {
                            Checks.throwUninitializedProperty("timer");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
