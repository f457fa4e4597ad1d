/*
 * Holds the state of the six-digit code entry screen. That state is one LiveData per digit,
 * observable flags for submit, error, resend, loading and timer visibility, the remaining attempt
 * count and the validation flow. The fragment's binding reads these fields, its digit watchers
 * call updateSubmitEnabled, and its countdown timer sets the expiry flags. CodeResultObserver
 * instances observe the one-shot events. Each event and its view field share one object, so
 * emitting on one is seen through the other.
 */
package app.phonenumber.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;
import app.core.Notifier;
import app.dao.QueueDaoWrapper;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;

import androidx.databinding.ObservableBoolean;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import kotlin.Pair;

public final class EnterCodeViewModel extends ViewModel {

    /**
     * Attempts drop to 0, so submit stays disabled, because updateSubmitEnabled requires attempts
     * above zero. The expired-code error is then shown, and the logged count is always 0.
     */
    public static final void expireCode(EnterCodeViewModel enterCodeViewModel) {
        enterCodeViewModel.remainingAttempts = 0;
        enterCodeViewModel.submitEnabled.set(false);
        enterCodeViewModel.showError(R.string.fragment_phone_number_validation_code_already_expired);
        AnalyticsLogger.logEvent("phone_number_enter_code_expired_attempts", new Pair("remaining_attempts", String.valueOf(enterCodeViewModel.remainingAttempts)));
    }

    public EnterCodeViewModel(QueueDaoWrapper queueDaoWrapper, Notifier notifier) {
        this.useCases = queueDaoWrapper;
        this.analytics = notifier;
        // Starts with 5 attempts; startResendTimer restores 5 each time it runs.
        this.remainingAttempts = 5;
        this.submitEnabled = new ObservableBoolean(false);
        this.errorVisible = new ObservableBoolean(false);
        this.resendEnabled = new ObservableBoolean(true);
        this.errorShown = new ObservableBoolean(false);
        this.loadingVisible = new ObservableBoolean(false);
        this.timerExpired = new ObservableBoolean(false);
        this.timerVisible = new ObservableBoolean(true);
        this.digit1 = new MutableLiveData();
        this.digit2 = new MutableLiveData();
        this.digit3 = new MutableLiveData();
        this.digit4 = new MutableLiveData();
        this.digit5 = new MutableLiveData();
        this.digit6 = new MutableLiveData();
        // Each event is exposed under a second name that points at the same object. clearEvent is
        // a plain EventLiveData, while the others are UnitEventLiveData.
        UnitEventLiveData unitEventLiveData = new UnitEventLiveData();
        this.phoneNumberEvent = unitEventLiveData;
        this.phoneNumberEventView = unitEventLiveData;
        UnitEventLiveData unitEventLiveData2 = new UnitEventLiveData();
        this.navigationEvent = unitEventLiveData2;
        this.navigationEventView = unitEventLiveData2;
        UnitEventLiveData unitEventLiveData3 = new UnitEventLiveData();
        this.errorEvent = unitEventLiveData3;
        this.errorEventView = unitEventLiveData3;
        UnitEventLiveData unitEventLiveData4 = new UnitEventLiveData();
        this.resendEvent = unitEventLiveData4;
        this.resendEventView = unitEventLiveData4;
        EventLiveData eventLiveData = new EventLiveData();
        this.clearEvent = eventLiveData;
        this.clearEventView = eventLiveData;
        MutableLiveData messageLiveData = new MutableLiveData();
        this.errorMessage = messageLiveData;
        this.errorMessageView = messageLiveData;
        // These aliases copy references, so they must be assigned after the fields they point to;
        // changeNumberEnabled tracks errorVisible.
        this.closeEvent = this.resendEvent;
        this.editPhoneEvent = this.phoneNumberEvent;
        this.changeNumberEnabled = this.errorVisible;
    }

    public final UnitEventLiveData errorEvent;
    public final MutableLiveData errorMessage;
    public final ObservableBoolean errorShown;
    public final UnitEventLiveData errorEventView;
    public final MutableLiveData errorMessageView;
    public final UnitEventLiveData navigationEvent;
    public final ObservableBoolean errorVisible;
    public final EventLiveData clearEvent;
    public final UnitEventLiveData navigationEventView;
    /**
     * A plain int, not observable: a change shows only through the next updateSubmitEnabled call
     * or the timer text on its next tick.
     */
    public int remainingAttempts;
    public final EventLiveData clearEventView;
    public final UnitEventLiveData resendEvent;
    public final ObservableBoolean timerExpired;
    public final ObservableBoolean timerVisible;
    public final UnitEventLiveData resendEventView;
    public final UnitEventLiveData phoneNumberEvent;
    // The names the code-entry layout's binding reads: close resends, change number edits the phone
    public final UnitEventLiveData closeEvent;
    public final UnitEventLiveData editPhoneEvent;
    public final ObservableBoolean changeNumberEnabled;
    public final QueueDaoWrapper useCases;
    public final UnitEventLiveData phoneNumberEventView;
    public final ObservableBoolean submitEnabled;
    public final ObservableBoolean loadingVisible;
    public final Notifier analytics;
    public final ObservableBoolean resendEnabled;
    public final MutableLiveData digit1;
    public final MutableLiveData digit2;
    /**
     * Set from the fragment arguments in bindViews and null until then.
     */
    public PhoneNumberValidationFlow validationFlow;
    public final MutableLiveData digit3;
    public final MutableLiveData digit4;
    public final MutableLiveData digit5;
    public final MutableLiveData digit6;

    /**
     * A null digit counts as empty. The form is valid only when all six digits are non-empty:
     * digits 1 to 5 filled and digit 6 empty gives false. Length is not limited to one character
     * here.
     */
    public final boolean isFormValid() {
        CharSequence charSequence = (String) this.digit1.getValue();
        if (charSequence == null) {
            charSequence = "";
        }
        CharSequence charSequence2 = (String) this.digit2.getValue();
        if (charSequence2 == null) {
            charSequence2 = "";
        }
        CharSequence charSequence3 = (String) this.digit3.getValue();
        if (charSequence3 == null) {
            charSequence3 = "";
        }
        CharSequence charSequence4 = (String) this.digit4.getValue();
        if (charSequence4 == null) {
            charSequence4 = "";
        }
        CharSequence charSequence5 = (String) this.digit5.getValue();
        if (charSequence5 == null) {
            charSequence5 = "";
        }
        CharSequence charSequence6 = (String) this.digit6.getValue();
        if (charSequence6 == null) {
            charSequence6 = "";
        }
        if (charSequence.length() <= 0 || charSequence2.length() <= 0 || charSequence3.length() <= 0 || charSequence4.length() <= 0 || charSequence5.length() <= 0 || charSequence6.length() <= 0) {
            return false;
        }
        return true;
    }

    public final void updateSubmitEnabled() {
        // Submit needs a full code and at least one attempt left; with remainingAttempts at 0 it
        // stays off even when all six digits are filled.
        this.submitEnabled.set(isFormValid() && this.remainingAttempts > 0);
    }

    /**
     * Sets errorShown and posts the message, which may be a string resource id or text. setValue
     * has to be called on the main thread.
     */
    public final void showError(Object obj) {
        this.errorShown.set(true);
        this.errorMessage.setValue(obj);
    }

    public final void expireCode() {
        expireCode(this);
    }

    /**
     * Resending only resets the timer state, including the reset to 5 attempts.
     */
    public final void resendResetCount() {
        startResendTimer();
    }

    /**
     * Resets attempts, hides the error, disables resend until the countdown finishes, and emits
     * navigationEvent so that the fragment's observer starts the countdown timer.
     */
    public final void startResendTimer() {
        this.timerExpired.set(false);
        this.remainingAttempts = 5;
        this.errorVisible.set(false);
        this.resendEnabled.set(false);
        this.timerVisible.set(true);
        this.navigationEvent.emit();
        AnalyticsLogger.logEvent("phone_number_enter_code_timer_start", new Pair("remaining_attempts", String.valueOf(this.remainingAttempts)));
    }
}
