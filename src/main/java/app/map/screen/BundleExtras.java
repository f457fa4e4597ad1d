/*
 * Static helpers that read typed values from Bundles and Intents through the class-typed
 * getParcelable, getParcelableArrayList and getSerializable overloads, and that wrap the
 * OnBackInvokedDispatcher and PackageInfoFlags calls. The platform provides these only on newer
 * API levels, so they must be called only where that level is available. Each reader depends on
 * its key string matching exactly what the sender used, including case, as with "SCHOOL" next to
 * lower-case keys such as "student".
 */
package app.map.screen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBusStudents;
import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.domain.model.BusRostering;
import com.valsavel.mobileapp.domain.model.NewEarlyRelease;
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.domain.model.Student;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleExtras {
    public static Object getScheduleQueueModeStudent(Bundle bundle) {
        // Returns null when "scheduleQueueModeStudent" is absent; the result is typed Object, so
        // callers cast it to ScheduleQueueModeStudent.
        return bundle.getParcelable("scheduleQueueModeStudent", ScheduleQueueModeStudent.class);
    }

    public static ArrayList getApiResponseAddBusStudents(Bundle bundle) {
        // Returns null when the key is absent; otherwise the elements are read as
        // ApiResponseAddBusStudents.
        return bundle.getParcelableArrayList("apiResponseAddBusStudentList", ApiResponseAddBusStudents.class);
    }

    public static Object getSchoolAndManuallyRelease(Bundle bundle) {
        return bundle.getParcelable("schoolEntered", SchoolAndManuallyRelease.class);
    }

    public static Object getStudent(Bundle bundle) {
        return bundle.getParcelable("student", Student.class);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Zero sets no flags, so a package query made with this returns only the default package
        // information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object value) {
        // A plain cast: any value that is not an OnBackInvokedCallback throws ClassCastException
        // here.
        return (OnBackInvokedCallback) value;
    }

    public static Serializable getEventType(Intent intent) {
        // The class argument is Serializable itself, so any serializable value under "eventType"
        // is accepted and the caller must cast it to the concrete type.
        return intent.getSerializableExtra("eventType", Serializable.class);
    }

    public static Serializable getQueueModeType(Bundle bundle) {
        // Unlike getEventType, this reads only a QueueModeType under "queueModeType".
        return bundle.getSerializable("queueModeType", QueueModeType.class);
    }

    public static Object getSchool(Bundle bundle) {
        return bundle.getParcelable("SCHOOL", School.class);
    }

    public static ArrayList getStudentResponseEnterOrExitGeoFenceList(Bundle bundle) {
        return bundle.getParcelableArrayList("studentResponseEnterOrExitGeoFenceList", StudentResponseEnterOrExitGeoFence.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback receives back
        // events ahead of callbacks registered at the default priority 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getPhoneNumberValidationFlow(Bundle bundle) {
        return bundle.getParcelable("phoneNumberValidationFlow", PhoneNumberValidationFlow.class);
    }

    public static ArrayList getEarlyReleases(Bundle bundle) {
        return bundle.getParcelableArrayList("earlyReleases", NewEarlyRelease.class);
    }

    public static Object getConsentIntent(Bundle bundle) {
        // Reads the Intent stored under Google Play services' phone consent-intent key; the caller
        // launches this Intent to show the consent prompt.
        return bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
    }

    public static ArrayList getScheduleQueueModeStudentList(Bundle bundle) {
        return bundle.getParcelableArrayList("scheduleQueueModeStudentList", ScheduleQueueModeStudent.class);
    }

    public static Object getBusRostering(Bundle bundle) {
        return bundle.getParcelable("busRostering", BusRostering.class);
    }

    public static ArrayList getBusRosteringList(Bundle bundle) {
        // Returns a list read as BusRostering elements, or null when "busRosteringList" is absent;
        // the single-item reader above uses the key "busRostering".
        return bundle.getParcelableArrayList("busRosteringList", BusRostering.class);
    }
}
