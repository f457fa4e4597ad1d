/*
 * Holds the sign-up form's state as LiveData for two-way binding, plus one-shot events the
 * fragment observes. Each event is a single instance exposed under two names. The binding-facing
 * aliases share instances with the primary fields, so a write through either name is seen through
 * both. reset clears the inputs and disables submission, and the version label is set once from
 * DeviceInfo at construction.
 */
package app.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableBoolean;
import app.dao.EventDaoWrapper;
import app.device.DeviceInfo;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.network.NetworkClient;

public final class SignUpViewModel extends ViewModel {
    public final MutableLiveData<String> confirmPassword;
    public final UnitEventLiveData clearDataEvent;
    public final UnitEventLiveData clearDataEventSource;
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> firstName;
    public final MutableLiveData<Boolean> isSubmitEnabled;
    public final MutableLiveData<String> lastName;
    public final ObservableBoolean loadingFlag;
    public final MutableLiveData<String> password;
    public final UnitEventLiveData scrollEvent;
    public final UnitEventLiveData scrollEventSource;
    public final EventLiveData signUpResultEvent;
    public final EventLiveData signUpResultEventSource;
    public final NetworkClient sessionStore;
    public final UnitEventLiveData termsEvent;
    public final UnitEventLiveData termsEventSource;
    public final DeviceInfo appConfig;
    public final EventDaoWrapper repository;
    public final MutableLiveData version;
    /**
     * The names the sign-up form's binding reads, on the same instances: the inputs in the form's
     * order (e-mail, first name, last name, password, confirmation), the terms box, the submit
     * button's state, the version line and the back and terms-link events.
     */
    public final MutableLiveData<String> firstInputText;
    public final MutableLiveData<String> secondInputText;
    public final MutableLiveData<String> thirdInputText;
    public final MutableLiveData<String> referralCode;
    public final MutableLiveData<String> fourthInputText;
    public final MutableLiveData<String> fifthInputText;
    public final MutableLiveData<Boolean> checked;
    public final MutableLiveData<Boolean> termsCondition;
    public final MutableLiveData<Boolean> termsAccepted;
    public final ObservableBoolean submitEnabled;
    public final MutableLiveData infoText;
    public final UnitEventLiveData closeEvent;
    public final UnitEventLiveData linkEvent;

    public SignUpViewModel(EventDaoWrapper eventDaoWrapper, NetworkClient networkClient, DeviceInfo deviceInfo) {
        this.repository = eventDaoWrapper;
        this.sessionStore = networkClient;
        this.appConfig = deviceInfo;
        // Starts true, and submitEnabled is the same object, so the binding sees it as set until
        // something changes it.
        this.loadingFlag = new ObservableBoolean(true);
        this.isSubmitEnabled = new MutableLiveData();
        this.email = new MutableLiveData();
        this.firstName = new MutableLiveData();
        this.lastName = new MutableLiveData();
        this.password = new MutableLiveData();
        this.confirmPassword = new MutableLiveData();
        this.version = new MutableLiveData();
        UnitEventLiveData unitEventLiveData = new UnitEventLiveData();
        this.termsEventSource = unitEventLiveData;
        this.termsEvent = unitEventLiveData;
        UnitEventLiveData unitEventLiveData2 = new UnitEventLiveData();
        this.scrollEventSource = unitEventLiveData2;
        this.scrollEvent = unitEventLiveData2;
        UnitEventLiveData unitEventLiveData3 = new UnitEventLiveData();
        this.clearDataEventSource = unitEventLiveData3;
        this.clearDataEvent = unitEventLiveData3;
        EventLiveData eventLiveData = new EventLiveData();
        this.signUpResultEventSource = eventLiveData;
        this.signUpResultEvent = eventLiveData;
        this.version.setValue(deviceInfo.versionLabel);
        this.firstInputText = this.email;
        this.secondInputText = this.firstName;
        this.thirdInputText = this.lastName;
        // referralCode and thirdInputText both point at lastName, so a value entered through
        // either binding replaces the last name.
        this.referralCode = this.lastName;
        this.fourthInputText = this.password;
        this.fifthInputText = this.confirmPassword;
        // checked, termsCondition, termsAccepted and isSubmitEnabled are one LiveData, so a value
        // written for the terms box is also the submit state, and resetForm's false clears both.
        this.checked = this.isSubmitEnabled;
        this.termsCondition = this.isSubmitEnabled;
        this.termsAccepted = this.isSubmitEnabled;
        this.submitEnabled = this.loadingFlag;
        this.infoText = this.version;
        this.closeEvent = this.clearDataEvent;
        this.linkEvent = this.termsEvent;
    }

    public final void resetForm() {
        // setValue must run on the main thread; SignUpResultObserver calls this from a dialog
        // dismiss callback. The version and loading flag are left as they are.
        this.email.setValue("");
        this.password.setValue("");
        this.confirmPassword.setValue("");
        this.firstName.setValue("");
        this.lastName.setValue("");
        this.isSubmitEnabled.setValue(Boolean.FALSE);
    }

    /**
     * Called after a successful sign-up once the dialog is dismissed; it only delegates to
     * resetForm.
     */
    public final void reset() {
        resetForm();
    }
}
