/*
 * Runs the app's own Koin-provided objects under Robolectric to check how student data from the
 * backend is folded into the local database. One test seeds two students, signs in against a local
 * backend and queues one student through a geofence enter. It then syncs statuses through
 * MainViewModel and reads the rows back. The other passes profile students to
 * CronSyncHelper.refreshSchools, inserts the returned schools itself, and checks the schools, the
 * kept queue state, the day statuses and the saved date.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.test.core.app.ApplicationProvider;

import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.core.StorageKind;
import app.dao.DayStatusRepository;
import app.dao.EventDaoWrapper;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.data.api.ComponentB;
import app.login.MainViewModel;

import backend.AppPortBackendKt;
import backend.BackendServer;

import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase;
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn;
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence;
import com.valsavel.mobileapp.application.data.networking.responses.ApiDeepLinkSignUpResponse;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.RobolectricTestRunner;

/** Profile and cron-status results folded into the app's database, with the app's objects from Koin. */
@RunWith(RobolectricTestRunner.class)
public class CronSyncHelperTest {
    @SuppressWarnings("unchecked")
    private static <T> T koin(Class<T> type) {
        // Resolves from the global Koin context by class, with no qualifier.
        return (T) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static Notifier preferences(StorageKind kind) {
        // The preference stores are told apart by a named qualifier built from the StorageKind.
        return (Notifier) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(kind), null);
    }

    /**
     * Only id, school id, status and queue mode vary between students. Every one is scheduled for
     * Monday and Friday, which the refresh test checks against the stored day statuses.
     */
    private static Student student(String id, String schoolId, String status, QueueModeType mode) {
        return new Student(id, "Name " + id, null, schoolId, "School " + schoolId, null, null, "AUTHORIZED", null, status,
                Boolean.TRUE, null, Boolean.FALSE, null, null, null, Boolean.FALSE, null, mode, null, null, Boolean.FALSE,
                Arrays.asList("MONDAY", "FRIDAY"), "1", null, null);
    }

    private static Student stored(String id) {
        // Scans every stored row, and fails with the missing id if none matches.
        for (Object row : koin(StudentDaoImpl.class).getAllStudents()) {
            if (((Student) row).getId().equals(id)) {
                return (Student) row;
            }
        }
        throw new AssertionError("no student " + id);
    }

    @Test
    public void aCronSyncStoresTheBackendsStatusesAndResetsTheOthers() throws Exception {
        // The backend runs until the finally block stops it, even when an assertion fails.
        BackendServer server = AppPortBackendKt.startOnAppPort();
        try {
            // Seeds student-1 with no status and student-2 as QUEUED in WALK mode.
            koin(ValsaVelDataBase.class).studentDao().studentRefresher.insert(Arrays.asList(
                    student("student-1", "school-1", "", null), student("student-2", "school-1", "QUEUED", QueueModeType.WALK)));
            // runBlocking lets Java call the suspending API by passing the continuation through.
            ApiDeepLinkSignUpResponse signIn = (ApiDeepLinkSignUpResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    koin(EventDaoWrapper.class).delegate.api.deepLinkSignIn(new DataToDeepLinkSignIn("guardian-1", "device-1"), continuation));
            // The token is saved under "user_token" in the SECURED preferences before the calls
            // that follow.
            preferences(StorageKind.SECURED).saveString("user_token", signIn.getToken());
            // student-1 is queued on the backend by a geofence enter.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> koin(ComponentB.class).enterGeofence(
                    new DataToEnterOrExitGeoFence(false, null, "school-1", Collections.singletonList("student-1"), null), continuation));
            MainViewModel viewModel = koin(MainViewModel.class);
            // The callback is a no-op because the test checks the database, not what is passed to
            // it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    viewModel.syncStudentStatuses(Arrays.asList("student-1", "student-2"), students -> Unit.INSTANCE, continuation));

            // student-1 takes QUEUED from the backend. student-2's local QUEUED is cleared to ""
            // because the backend reports no status for it. Both end in DEFAULT queue mode.
            assertEquals("QUEUED", stored("student-1").getStudentStatus());
            assertEquals(QueueModeType.DEFAULT, stored("student-1").getLocalQueueMode());
            assertEquals("", stored("student-2").getStudentStatus());
            assertEquals(QueueModeType.DEFAULT, stored("student-2").getLocalQueueMode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void refreshSchoolsStoresTheProfileAndKeepsTheLocalQueueState() {
        // Seeds st1 as QUEUED in AFTERCARE mode so the test can see whether the refresh overwrites
        // it.
        koin(ValsaVelDataBase.class).studentDao().studentRefresher.insert(Collections.singletonList(student("st1", "sc1", "QUEUED", QueueModeType.AFTERCARE)));
        SchoolStudentRepository schools = koin(SchoolStudentRepository.class);
        DayStatusRepository days = koin(DayStatusRepository.class);
        Notifier normal = preferences(StorageKind.NORMAL);

        // Both profile students arrive with an empty status. The method returns the schools, and
        // the test stores them itself.
        ArrayList<School> refreshed = CronSyncHelper.refreshSchools(
                Arrays.asList(student("st1", "sc1", "", null), student("st2", "sc2", "", null)),
                schools, koin(StudentDaoImpl.class), days, normal, koin(ActionEventBroadcaster.class));
        schools.insertSchools(refreshed);

        // One school per distinct school id, sc1 and sc2.
        assertEquals(2, schools.loadSchoolsWithStudents().size());
        assertEquals("QUEUED", stored("st1").getStudentStatus());
        // The refresh's empty status and null mode did not replace st1's stored queue state.
        assertEquals(QueueModeType.AFTERCARE, stored("st1").getLocalQueueMode());
        List<DayStatus> week = days.getDayStatusesByStudent("st2");
        assertEquals(5, week.size());
        for (DayStatus day : week) {
            // Each of the five rows is selected exactly when its day is Monday or Friday.
            assertEquals(day.getDay().equals("MONDAY") || day.getDay().equals("FRIDAY"), day.getIsSelected());
        }
        // The refresh records a date under "last_date_saved", so the -1 default is not returned.
        assertNotEquals(-1L, normal.getLong("last_date_saved", -1L));
    }
}
