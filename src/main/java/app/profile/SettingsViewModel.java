/*
 * Backs the account settings screen. It holds the switch states and the one-shot events that
 * SettingsFragment observes, and it starts the profile update when a setting item is clicked. Each
 * field ending in View is assigned the same object as its mutable partner, so the fragment
 * observes the very LiveData that the click handlers trigger. applyPreferences fills the three
 * switches from the given flag and from the SessionData account cache, which
 * SettingsActionListener writes after a successful driver response. It uses setValue, so it must
 * run on the main thread.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.DeviceInfo;

import app.events.UnitEventLiveData;

import app.network.NetworkClient;

import app.ui.widgets.PickupListener;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import settings.AccountListener;

import session.SessionData;

import app.dao.EventDaoWrapper;
import app.dao.StudentDaoWrapper;

/**
 * Holds the settings switches and one-shot UI events for SettingsFragment.
 */
public final class SettingsViewModel extends ViewModel implements PickupListener, AccountListener {
    public final EventDaoWrapper repository;
    public final StudentDaoWrapper session;
    public final NetworkClient featureFlags;
    public final DeviceInfo config;
    /**
     * Both handler fields point to this instance.
     */
    public final SettingsViewModel settingsHandler;
    public final SettingsViewModel pickupHandler;
    /**
     * These two also refer to this instance, so all four listener fields are one object and any
     * click routed through them lands in this class.
     */
    public final SettingsViewModel headerViewListener = this;
    public final SettingsViewModel itemViewListener = this;
    public final MutableLiveData userLiveData;
    /**
     * Each Boolean holder has no value until applyPreferences first runs.
     */
    public final MutableLiveData<Boolean> emailEnabled;
    public final MutableLiveData<Boolean> emailEnabledView;
    public final MutableLiveData<Boolean> passwordEnabled;
    public final MutableLiveData<Boolean> passwordEnabledView;
    public final MutableLiveData<Boolean> darkModeEnabled;
    public final MutableLiveData<Boolean> darkModeEnabledView;
    public final UnitEventLiveData logoutEvent;
    public final UnitEventLiveData logoutEventView;
    public final UnitEventLiveData deleteEvent;
    public final UnitEventLiveData deleteEventView;
    public final UnitEventLiveData changePasswordEvent;
    public final UnitEventLiveData changePasswordEventView;
    public final UnitEventLiveData notificationsEvent;
    public final UnitEventLiveData notificationsEventView;
    public final UnitEventLiveData termsEvent;
    public final UnitEventLiveData termsEventView;
    public final UnitEventLiveData privacyEvent;
    public final UnitEventLiveData privacyEventView;
    public final UnitEventLiveData contactEvent;
    public final UnitEventLiveData contactEventView;
    public final MutableLiveData toastMessage;
    public final MutableLiveData toastMessageView;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageView;
    public final UnitEventLiveData finishEvent;
    public final UnitEventLiveData finishEventView;

    /**
     * The four collaborators are only stored here. config is also read once below, so a null
     * config throws during construction.
     */
    public SettingsViewModel(EventDaoWrapper repository, StudentDaoWrapper session, NetworkClient featureFlags, DeviceInfo config) {
        this.repository = repository;
        this.session = session;
        this.featureFlags = featureFlags;
        this.config = config;
        this.settingsHandler = this;
        this.pickupHandler = this;
        this.userLiveData = new MutableLiveData();
        this.emailEnabled = new MutableLiveData<>();
        // Each View field is the same object as its mutable twin, not a read-only copy. A value
        // posted to one is seen by observers of both.
        this.emailEnabledView = this.emailEnabled;
        this.passwordEnabled = new MutableLiveData<>();
        this.passwordEnabledView = this.passwordEnabled;
        this.darkModeEnabled = new MutableLiveData<>();
        this.darkModeEnabledView = this.darkModeEnabled;
        this.logoutEvent = new UnitEventLiveData();
        this.logoutEventView = this.logoutEvent;
        this.deleteEvent = new UnitEventLiveData();
        this.deleteEventView = this.deleteEvent;
        this.changePasswordEvent = new UnitEventLiveData();
        this.changePasswordEventView = this.changePasswordEvent;
        this.notificationsEvent = new UnitEventLiveData();
        this.notificationsEventView = this.notificationsEvent;
        this.termsEvent = new UnitEventLiveData();
        this.termsEventView = this.termsEvent;
        this.privacyEvent = new UnitEventLiveData();
        this.privacyEventView = this.privacyEvent;
        this.contactEvent = new UnitEventLiveData();
        this.contactEventView = this.contactEvent;
        this.toastMessage = new MutableLiveData();
        this.toastMessageView = this.toastMessage;
        this.errorMessage = new MutableLiveData();
        this.errorMessageView = this.errorMessage;
        this.finishEvent = new UnitEventLiveData();
        this.finishEventView = this.finishEvent;
        // userLiveData starts with the version label, and nothing else in this class changes it.
        this.userLiveData.setValue(config.versionLabel);
    }

    @Override
    public final void onNotificationsClick() {
        // finishEvent is observed through finishEventView with id 6, which opens
        // NotificationsActivity.
        this.finishEvent.trigger();
    }

    /**
     * No cleanup happens here. The coroutine below is bound to viewModelScope, which is cancelled
     * when the view model is cleared, not by this method.
     */
    public final void onDestroy() {
    }

    @Override
    public final void onDescriptionClick() {
    }

    /**
     * The notifications switch: saves the flipped setting and reloads the profile.
     */
    @Override
    public final void onItemSettingsViewClicked() {
        // launch returns at once. editDriver then runs as a coroutine in viewModelScope, taking
        // this view model and the continuation, on the scope's own dispatcher, since
        // EmptyCoroutineContext adds nothing.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EditDriverCoroutineKt.editDriver(this, continuation));
    }

    /**
     * A preference that is null counts as allowed. For example, a null allowNotification still
     * enables emailEnabled.
     */
    public final void applyPreferences(boolean darkMode) {
        // Both callers pass NotificationManagerCompat.areNotificationsEnabled(), so
        // darkModeEnabled tracks whether notifications are allowed for the app.
        this.darkModeEnabled.setValue(Boolean.valueOf(darkMode));
        MutableLiveData<Boolean> mutableLiveData = this.passwordEnabled;
        Boolean bool = SessionData.accountAllowChangePassword;
        // A stored FALSE stays FALSE; only null is replaced, and it becomes TRUE.
        mutableLiveData.setValue(bool == null ? Boolean.TRUE : bool);
        MutableLiveData<Boolean> mutableLiveData2 = this.emailEnabled;
        Boolean bool2 = SessionData.accountAllowNotification;
        mutableLiveData2.setValue(bool2 == null ? Boolean.TRUE : bool2);
    }
}
