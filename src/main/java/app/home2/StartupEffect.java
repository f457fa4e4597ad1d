/*
 * Runs one of two startup jobs for the home screen when invoked, chosen by the step given at
 * construction. Step 0 decides whether to raise the phone verification and new version prompts on
 * HomeViewModel. Any other step builds an analytics people profile from SessionData and device
 * info, sends it to Mixpanel and logs an open_app_logued event. Both jobs read their inputs from
 * the view model and SessionData, and a JSONException from building the profile is rethrown
 * unchecked.
 */
package app.home2;

import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import java.util.Locale;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackerProvider;
import app.analytics.VersionInfo;

import app.core.Notifier;

import app.device.DeviceInfo;

import com.mixpanel.android.mpmetrics.MixpanelAPI;


import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;

import dates.DateUtils2;
import session.SessionData;
import validation.ValidationUtils;
import core.Checks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StartupEffect extends Lambda implements Function0 {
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
                    // Holds the negation of ValidationUtils.isEmpty on the authorized student
                    // list.
                    boolean authorizedStudents = !ValidationUtils.isEmpty(this.viewModel.students.getAuthorizedStudents());
                    // True unless the stored skip id equals the current account id. A stored id
                    // that is absent is null, which never equals the account id or "", so it stays
                    // true.
                    boolean verificationNotSkipped = !Checks.areEqual(this.viewModel.sharedPrefs.preferences.getString("do_not_verify_phone_number_user_id", null), SessionData.accountId != null ? SessionData.accountId : "");
                    if (SessionData.accountPhone == null || SessionData.accountPhone.length() == 0) {
                        phoneMissing = true;
                    }
                    // The verification prompt needs all three conditions: no authorized students,
                    // no phone on the account, and no recorded skip for this account.
                    if (!authorizedStudents && phoneMissing && verificationNotSkipped) {
                        this.viewModel.showPhoneVerification.trigger();
                    }
                    // String.compareTo works character by character, so the popup shows when the
                    // current version sorts after "3.3.3", for example "3.4.0". A missing version
                    // becomes "", which sorts first, so no popup shows. Both branches return,
                    // which ends step 0.
                    if ("3.3.3".compareTo(VersionInfo.currentVersion != null ? VersionInfo.currentVersion : "") < 0) {
                        AnalyticsLogger.logEvent("show_new_version_popup", new Pair("version_name_app", "3.3.3"), new Pair("current_version_name_firebase", VersionInfo.currentVersion != null ? VersionInfo.currentVersion : ""));
                        this.viewModel.showNewVersionPopup.trigger();
                        return;
                    }
                    return;
                default:
                    // Looks for the first school whose area is enabled
                    School areaSchool = null;
                    // Takes the first school whose area is non-null and whose enabled flag is
                    // exactly TRUE; if there is none, hasSchoolArea is false.
                    for (Object item : this.viewModel.schools.loadSchoolsWithStudents()) {
                        StudentSchoolArea area = ((School) item).getSchoolArea();
                        if (area != null && Checks.areEqual(area.getEnabled(), Boolean.TRUE)) {
                            areaSchool = (School) item;
                            break;
                        }
                    }
                    boolean hasSchoolArea = areaSchool != null;
                    Notifier notifier = this.viewModel.sharedPrefs;
                    // If the view model holds null, these checks throw before any profile data is
                    // built.
                    Checks.checkNotNullParameter(notifier, "sharedPrefs");
                    DeviceInfo deviceInfo = this.viewModel.appConfig;
                    Checks.checkNotNullParameter(deviceInfo, "appConfig");
                    JSONObject peopleProperties = new JSONObject();
                    peopleProperties.put("$email", SessionData.accountEmail != null ? SessionData.accountEmail : "");
                    peopleProperties.put("$first_name", SessionData.accountName != null ? SessionData.accountName : "");
                    peopleProperties.put("$last_name", SessionData.accountLastName != null ? SessionData.accountLastName : "");
                    peopleProperties.put("allow_notification", String.valueOf(SessionData.accountAllowNotification));
                    peopleProperties.put("uuid", deviceInfo.androidId);
                    peopleProperties.put("$app_version", deviceInfo.versionLabel);
                    peopleProperties.put("$platform", "Android");
                    peopleProperties.put("profile", "Mobile");
                    peopleProperties.put("user_id", SessionData.accountId != null ? SessionData.accountId : "");
                    String languageTag = Locale.getDefault().toLanguageTag();
                    peopleProperties.put("language_from_device", languageTag != null ? languageTag : "");
                    // -1 means no successful geofence entry was stored, and the property is then
                    // sent as an empty string.
                    long lastEnterDate = notifier.preferences.getLong("last_date_enter_geofence_successful", -1L);
                    // The school area result picks the property name: last_date_enter_area when an
                    // enabled area exists, otherwise last_date_enter_geofence.
                    peopleProperties.put(hasSchoolArea ? "last_date_enter_area" : "last_date_enter_geofence", lastEnterDate != -1L ? DateUtils2.format("EEEE, MMMM dd yyyy hh:mm:ss a", lastEnterDate) : "");
                    ValsaVelApp app = ValsaVelApp.instance;
                    MixpanelAPI tracker = TrackerProvider.getTracker(app);
                    // String.valueOf turns a null account id into the text "null", which then
                    // becomes the identity.
                    tracker.identify(String.valueOf(SessionData.accountId));
                    MixpanelAPI.People people = tracker.getPeople();
                    // Without a people object the profile is not sent, but the event below is
                    // still logged.
                    if (people != null) {
                        people.set(peopleProperties);
                    }
                    Pair userParam = new Pair("user", SessionData.accountEmail != null ? SessionData.accountEmail : "");
                    Pair pushAuthParam = new Pair("push_auth", String.valueOf(this.viewModel.pushAuth));
                    Pair appVersionParam = new Pair("app_version", this.viewModel.appVersion);
                    AnalyticsLogger.logEvent("open_app_logued", userParam, pushAuthParam, appVersionParam);
                    return;
            }
        } catch (JSONException e) {
            // Goes through rethrow so the checked JSONException can leave a method that does not
            // declare it.
            throw rethrow(e);
        }
    }

    /**
     * Both branches call the same method, because the step switch that matters is inside
     * runStartupTasks. Returns Unit, as Function0 requires.
     */
    @Override
    public final Object invoke() {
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
        // T is inferred at the call site as an unchecked type and the cast is erased, so the
        // original exception object is thrown unchanged. The RuntimeException return type only
        // lets callers write throw rethrow(e), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
