package app.phonenumber;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.core.Notifier;
import app.events.UnitEventLiveData;

/**
 * State of the phone validation information step: the "do not show again" box, and the events of
 * its two buttons (go on to the number, close).
 */
public final class PhoneNumberInfoViewModel extends ViewModel {
    public final Notifier preferences;
    public final ObservableBoolean precisePermission = new ObservableBoolean(false);
    public final UnitEventLiveData informationEvent = new UnitEventLiveData();
    public final UnitEventLiveData closeEvent = new UnitEventLiveData();

    public PhoneNumberInfoViewModel(Notifier preferences) {
        this.preferences = preferences;
    }
}
