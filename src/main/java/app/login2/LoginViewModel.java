/*
 * Copies the device label from DeviceInfo into both label and token, and exposes one EventLiveData
 * under two names, eventData and events, which share one instance.
 */
package app.login2;

import androidx.lifecycle.ViewModel;

import app.events.EventLiveData;

import app.device.DeviceInfo;

public final class LoginViewModel extends ViewModel {

    public final String label;

    public final String token;

    public final EventLiveData eventData;

    public final EventLiveData events;

    public LoginViewModel(DeviceInfo info) {
        this.label = info.label;
        this.token = this.label;
        this.eventData = new EventLiveData();
        this.events = this.eventData;
    }
}
