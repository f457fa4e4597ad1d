package onboarding;

import androidx.lifecycle.ViewModel;

import app.core.Notifier;
import app.events.EventLiveData;

/**
 * Ends the intro once the video is over or skipped: remembers it was seen and tells the screen to
 * go on, true to the main screen for a signed-in user, false to the login screens.
 */
public final class OnBoardingViewModel extends ViewModel {
    public final Notifier preferences;
    public final Notifier securedPreferences;
    public final EventLiveData<Boolean> events = new EventLiveData<>();

    public OnBoardingViewModel(Notifier preferences, Notifier securedPreferences) {
        this.preferences = preferences;
        this.securedPreferences = securedPreferences;
    }

    public final void onVideoEnded() {
        preferences.putBoolean("on_boarding_already_saw", true);
        events.postEvent(securedPreferences.getString("user_token", null) != null);
    }

    /** The device can't play the intro well, so it is skipped. */
    public final void onCheckFailed() {
        onVideoEnded();
    }
}
