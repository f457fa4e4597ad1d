package app.home2;

import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import java.util.Locale;

import app.analytics.AnalyticsLogger;
import app.analytics.AppInfo;
import app.analytics.EventLogger;

import app.core.Notifier;

import app.device.DeviceInfo;

import app.tracking.MixpanelTracker;

import app.people.PeopleProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.AnalyticsParam;
import app.base.Unit;

import app.time.DateUtils2;
import app.session.UserSession;
import app.validation.ValidationUtils;
import core.Checks;

import app.lambda.LambdaBase;
import app.functions.NoArgFunction;

/**
 * Runs one of two startup task sets, chosen by step. Step 0 decides whether to prompt for phone
 * verification and the version popup. Any other step identifies the user for tracking and sends
 * the open-app analytics.
 */
public final class StartupEffect extends LambdaBase implements NoArgFunction {
    public final int step;
    public final HomeViewModel viewModel;

    public StartupEffect(HomeViewModel viewModel, int step) {
        super(0);
        this.step = step;
        this.viewModel = viewModel;
    }

    public final void runStartupTasks() {
        try {
            boolean phoneMissing = false;
            switch (this.step) {
                case 0:
                    this.viewModel.startupStarted = true;
                    boolean authorizedStudents = !ValidationUtils.isEmpty(this.viewModel.students.getAuthorizedStudents());
                    // True unless the stored opt-out user id equals the current one. A null
                    // current id is compared as "", so it matches only an opt-out stored as "".
                    boolean verificationNotSkipped = !Checks.areEqual(this.viewModel.sharedPrefs.preferences.getString("do_not_verify_phone_number_user_id", null), UserSession.userId != null ? UserSession.userId : "");
                    if (UserSession.phoneNumber == null || UserSession.phoneNumber.length() == 0) {
                        phoneMissing = true;
                    }
                    // Prompts only when all three hold: no authorized students, no phone number,
                    // and no opt-out for this user.
                    if (!authorizedStudents && phoneMissing && verificationNotSkipped) {
                        this.viewModel.showPhoneVerification.trigger();
                    }
                    // Compares the two strings, not numeric versions. The popup fires only when
                    // versionName sorts after "3.3.3". A null name becomes "", which sorts first,
                    // so it never fires.
                    if ("3.3.3".compareTo(AppInfo.versionName != null ? AppInfo.versionName : "") < 0) {
                        AnalyticsLogger.logEvent("show_new_version_popup", new AnalyticsParam("version_name_app", "3.3.3"), new AnalyticsParam("current_version_name_firebase", AppInfo.versionName != null ? AppInfo.versionName : ""));
                        this.viewModel.showNewVersionPopup.trigger();
                        return;
                    }
                    return;
                default:
                    // Looks for the first school whose area is enabled
                    School areaSchool = null;
                    // Takes the first school whose area flag is exactly TRUE. A missing area or a
                    // null or false flag skips that school.
                    for (Object item : this.viewModel.schools.loadSchoolsWithStudents()) {
                        StudentSchoolArea area = ((School) item).getSchoolArea();
                        if (area != null && Checks.areEqual(area.getEnabled(), Boolean.TRUE)) {
                            areaSchool = (School) item;
                            break;
                        }
                    }
                    boolean hasSchoolArea = areaSchool != null;
                    Notifier notifier = this.viewModel.sharedPrefs;
                    Checks.checkNotNullParameter(notifier, "sharedPrefs");
                    DeviceInfo deviceInfo = this.viewModel.appConfig;
                    Checks.checkNotNullParameter(deviceInfo, "appConfig");
                    JSONObject peopleProperties = new JSONObject();
                    peopleProperties.put("$email", UserSession.email != null ? UserSession.email : "");
                    peopleProperties.put("$first_name", UserSession.firstName != null ? UserSession.firstName : "");
                    peopleProperties.put("$last_name", UserSession.lastName != null ? UserSession.lastName : "");
                    peopleProperties.put("allow_notification", String.valueOf(UserSession.allowNotification));
                    peopleProperties.put("uuid", deviceInfo.androidId);
                    peopleProperties.put("$app_version", deviceInfo.versionLabel);
                    peopleProperties.put("$platform", "Android");
                    peopleProperties.put("profile", "Mobile");
                    peopleProperties.put("user_id", UserSession.userId != null ? UserSession.userId : "");
                    String languageTag = Locale.getDefault().toLanguageTag();
                    peopleProperties.put("language_from_device", languageTag != null ? languageTag : "");
                    // -1 means no successful entry was ever stored. It is sent as an empty string
                    // rather than a formatted date.
                    long lastEnterDate = notifier.preferences.getLong("last_date_enter_geofence_successful", -1L);
                    // Only one of the two keys is written on a run, depending on whether any
                    // school has an enabled area.
                    peopleProperties.put(hasSchoolArea ? "last_date_enter_area" : "last_date_enter_geofence", lastEnterDate != -1L ? DateUtils2.format("EEEE, MMMM dd yyyy hh:mm:ss a", lastEnterDate) : "");
                    ValsaVelApp app = ValsaVelApp.instance;
                    MixpanelTracker tracker = EventLogger.getInstance();
                    // Identify runs before the profile properties are set. String.valueOf turns a
                    // null id into the text "null".
                    tracker.identify(String.valueOf(UserSession.userId));
                    PeopleProfile people = tracker.people;
                    // With no people profile, the properties are dropped, but the open-app event
                    // below is still logged.
                    if (people != null) {
                        people.setProperties(peopleProperties);
                    }
                    AnalyticsParam userParam = new AnalyticsParam("user", UserSession.email != null ? UserSession.email : "");
                    AnalyticsParam pushAuthParam = new AnalyticsParam("push_auth", String.valueOf(this.viewModel.pushAuth));
                    AnalyticsParam appVersionParam = new AnalyticsParam("app_version", this.viewModel.appVersion);
                    AnalyticsLogger.logEvent("open_app_logued", userParam, pushAuthParam, appVersionParam);
                    return;
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, and this method declares none, so it is
            // rethrown unchecked.
            throw rethrow(e);
        }
    }

    /**
     * Both branches do the same thing. The step only matters inside runStartupTasks.
     */
    @Override
    public final Object invokeSuspend() {
        Unit unit = Unit.INSTANCE;
        switch (this.step) {
            case 0:
                runStartupTasks();
                return unit;
            default:
                runStartupTasks();
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
