/*
 * State holder for the phone number entry screen. It keeps a phone repository, a navigator,
 * loading and enabled flags, and four observable streams: one for loading state and three one-shot
 * event streams for continue, phone flow and error. The fragment observes the Exposed fields.
 */
package app.phone.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableBoolean;

import app.dao.QueueDaoWrapper;

import app.events.EventLiveData;
import app.events.UnitEventLiveData;

import app.core.PhoneNumberHelper;

public final class PhoneValidationViewModel extends ViewModel {
    /**
     * source, countryCode and phoneNumber start null; countryCode is filled in by the entry
     * fragment's bindViews.
     */
    public String source;
    public String countryCode;
    public String phoneNumber;
    public final PhoneNumberHelper phoneRepository;
    /**
     * Same instance as phoneRepository.
     */
    public final PhoneNumberHelper repository;
    public final QueueDaoWrapper navigator;
    public final ObservableBoolean isLoading;
    public final ObservableBoolean isEnabled;
    public final MutableLiveData loadingState;
    // Each "Exposed" field is the same instance as the field before it.
    public final MutableLiveData loadingStateExposed;
    public final UnitEventLiveData continueEvent;
    public final UnitEventLiveData continueEventExposed;
    public final EventLiveData phoneFlowEvent;
    public final EventLiveData phoneFlowEventExposed;
    public final EventLiveData errorEvent;
    public final EventLiveData errorEventExposed;

    public PhoneValidationViewModel(PhoneNumberHelper phoneRepository, QueueDaoWrapper navigator) {
        this.phoneRepository = phoneRepository;
        this.repository = phoneRepository;
        this.navigator = navigator;
        // Both flags start false.
        this.isLoading = new ObservableBoolean(false);
        this.isEnabled = new ObservableBoolean(false);
        this.loadingState = new MutableLiveData();
        this.loadingStateExposed = this.loadingState;
        // Event streams start with no value, so an observer attached right after construction
        // receives nothing until the first send.
        this.continueEvent = new UnitEventLiveData();
        this.continueEventExposed = this.continueEvent;
        this.phoneFlowEvent = new EventLiveData();
        this.phoneFlowEventExposed = this.phoneFlowEvent;
        this.errorEvent = new EventLiveData();
        this.errorEventExposed = this.errorEvent;
    }
}
