package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.dao.DayStatusRepository;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;

import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.ModeCronType;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SupportFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile and cron-status results folded into the app's database through CronSyncHelper. */
@RunWith(RobolectricTestRunner.class)
public class CronSyncHelperTest {
    private ValsaVelDataBase db;
    private SchoolStudentRepository schools;
    private StudentDaoImpl students;
    private DayStatusRepository days;
    private Notifier preferences;
    private ActionEventBroadcaster broadcaster;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        db = Room.databaseBuilder(context, ValsaVelDataBase.class, "dash-pass-encrypted.db")
                .openHelperFactory(new SupportFactory("0123456789abcdef0123456789abcdef".getBytes()))
                .allowMainThreadQueries()
                .build();
        days = new DayStatusRepository(db.dayStatusDao());
        students = new StudentDaoImpl(db.studentDao(), days);
        schools = new SchoolStudentRepository(db.schoolDao(), students);
        preferences = new Notifier(context.getSharedPreferences("dash-pass_pref", Context.MODE_PRIVATE));
        broadcaster = new ActionEventBroadcaster(context);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static Student student(String id, String schoolId, String status, QueueModeType mode) {
        return new Student(id, "Name " + id, null, schoolId, "School " + schoolId, null, null, "AUTHORIZED", null, status,
                Boolean.TRUE, null, Boolean.FALSE, null, null, null, Boolean.FALSE, null, mode, null, null, Boolean.FALSE,
                Arrays.asList("MONDAY", "FRIDAY"), "1", null, null);
    }

    private Student stored(String id) {
        for (Object row : students.getAllStudents()) {
            if (((Student) row).getId().equals(id)) {
                return (Student) row;
            }
        }
        throw new AssertionError("no student " + id);
    }

    @Test
    public void refreshSchoolsStoresTheProfileAndKeepsTheLocalQueueState() {
        db.studentDao().studentRefresher.insert(Collections.singletonList(student("st1", "sc1", "QUEUED", QueueModeType.AFTERCARE)));

        ArrayList<School> refreshed = CronSyncHelper.refreshSchools(
                Arrays.asList(student("st1", "sc1", "", null), student("st2", "sc2", "", null)),
                schools, students, days, preferences, broadcaster);
        schools.insertSchools(refreshed);

        assertEquals(2, schools.loadSchoolsWithStudents().size());
        assertEquals("QUEUED", stored("st1").getStudentStatus());
        assertEquals(QueueModeType.AFTERCARE, stored("st1").getLocalQueueMode());
        List<DayStatus> week = days.getDayStatusesByStudent("st2");
        assertEquals(5, week.size());
        for (DayStatus day : week) {
            assertEquals(day.getDay().equals("MONDAY") || day.getDay().equals("FRIDAY"), day.getIsSelected());
        }
        assertNotEquals(-1L, preferences.getLong("last_date_saved", -1L));
    }

    @Test
    public void updateStudentQueuesAppliesTheCronStatusesAndResetsTheOthers() {
        db.studentDao().studentRefresher.insert(Arrays.asList(student("st1", "sc1", "", null), student("st2", "sc1", "QUEUED", QueueModeType.WALK)));
        ArrayList<StudentStatusHistory> events = new ArrayList<>(Collections.singletonList(new StudentStatusHistory("10:00", "2026-12-16", "guardian", "QUEUED")));
        ApiResponseStudentToCron cron = new ApiResponseStudentToCron(ModeCronType.PICKUP, "QUEUED", QueueModeType.DEFAULT, "st1", "Name st1",
                null, "c1", "guardian", null, null, null, null, events);

        CronSyncHelper.updateStudentQueues(students, Collections.singletonList(cron));

        assertEquals("QUEUED", stored("st1").getStudentStatus());
        assertEquals(QueueModeType.DEFAULT, stored("st1").getLocalQueueMode());
        assertEquals(1, stored("st1").getEvents().size());
        assertEquals("", stored("st2").getStudentStatus());
        assertEquals(QueueModeType.DEFAULT, stored("st2").getLocalQueueMode());
        assertTrue(stored("st2").getEvents().isEmpty());
    }
}
