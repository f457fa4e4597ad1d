/*
 * Opens the Room database through SQLCipher's SupportFactory with a fixed passphrase and wires
 * three repositories over its DAOs. The tests check that the screen queries filter schools and
 * students by authorization and by today's day status, that a day status toggles and that a status
 * history updates. They also round-trip a token through EncryptedSharedPreferences and show that
 * the database reopens only under its own passphrase. Any test that closes the database must leave
 * an open one in db for tearDown.
 */
package app.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import androidx.room.Room;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import androidx.test.core.app.ApplicationProvider;

import app.core.Notifier;
import app.database.queries.StudentDao;

import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolEventType;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import dates.DateUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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

/** The app's Room database and stores, opened as AppModule opens them (SQLCipher factory, passphrase). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * These raw bytes are handed to SupportFactory; the reopen test also writes them to an
     * encrypted file and keys the database with what it reads back.
     */
    private static final byte[] PASSPHRASE = "0123456789abcdef0123456789abcdef".getBytes();

    private Context context;
    private ValsaVelDataBase db;
    private SchoolStudentRepository schools;
    private StudentDaoImpl students;
    private DayStatusRepository days;

    /**
     * The file name is fixed, so every open reaches the same database, and allowMainThreadQueries
     * lets DAO calls run on the test thread. The build is lazy, so a wrong passphrase only shows
     * when the database is first used.
     */
    private ValsaVelDataBase open(byte[] passphrase) {
        return Room.databaseBuilder(context, ValsaVelDataBase.class, "dash-pass-encrypted.db")
                .openHelperFactory(new SupportFactory(passphrase))
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Order matters: the student repository takes the day repository, and the school repository
     * takes the student one. This must run again after every reopen, since the repositories keep
     * the DAOs of the database they were built on.
     */
    private void wire() {
        days = new DayStatusRepository(db.dayStatusDao());
        students = new StudentDaoImpl(db.studentDao(), days);
        schools = new SchoolStudentRepository(db.schoolDao(), students);
    }

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        db = open(PASSPHRASE);
        wire();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static School school(String id, String name) {
        return new School(id, name, null, null, null, null, Boolean.FALSE, null, SchoolEventType.EMPTY, null, null);
    }

    private static Student student(String id, String name, String schoolId, String authorization) {
        return new Student(id, name, null, schoolId, null, null, null, authorization, null, "", Boolean.TRUE, null, Boolean.FALSE,
                null, null, null, Boolean.FALSE, null, null, null, null, Boolean.FALSE, Arrays.asList("MONDAY"), "1", null, null);
    }

    private void insertStudents(Student... rows) {
        StudentDao dao = db.studentDao();
        dao.studentRefresher.insert(Arrays.asList(rows));
    }

    /**
     * Maps schools and students alike to their ids, so lists compare by id and order; any other
     * row type fails the cast.
     */
    private static List<String> ids(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof School ? ((School) row).getId() : ((Student) row).getId());
        }
        return ids;
    }

    @Test
    public void schoolsAndStudentsComeBackByTheScreenQueries() {
        schools.insertSchools(new ArrayList<>(Arrays.asList(school("sc1", "Alpha"), school("sc2", "Beta"))));
        insertStudents(student("st1", "Ana", "sc1", "AUTHORIZED"), student("st2", "Bob", "sc1", "AUTHORIZED"),
                student("st3", "Cy", "sc2", "PENDING"));
        String today = DateUtils2.currentDay();
        days.insertDayStatuses(new ArrayList<>(Arrays.asList(new DayStatus(null, "st1", today, Boolean.TRUE),
                new DayStatus(null, "st2", today, Boolean.FALSE))));

        // sc1 comes back with both of its authorized students, while sc2, whose only student is
        // PENDING, is left out.
        List<School> queue = schools.getUnassignedSchools();
        assertEquals(Collections.singletonList("sc1"), ids(queue));
        assertEquals(Arrays.asList("st1", "st2"), ids(queue.get(0).getStudents()));

        // Only st1 is kept, since its status for today is selected and st2's is not; the student
        // carries that day row in its days list.
        List<School> today1 = schools.getSchoolsWithStudentsFiltered();
        assertEquals(Collections.singletonList("sc1"), ids(today1));
        Student ana = (Student) today1.get(0).getStudents().get(0);
        assertEquals(Collections.singletonList("st1"), ids(today1.get(0).getStudents()));
        assertEquals(today, ((DayStatus) ana.getDays().get(0)).getDay());

        assertEquals(Arrays.asList("sc1", "sc2"), ids(schools.loadSchoolsWithStudents()));
        assertEquals("Beta", db.schoolDao().findSchoolById("sc2").getName());
        assertEquals(Arrays.asList("st1", "st2"), ids(students.getAuthorizedStudents()));
    }

    @Test
    public void aStudentsStatusHistoryIsUpdated() {
        insertStudents(student("st1", "Ana", "sc1", "AUTHORIZED"));
        List<StudentStatusHistory> events = Collections.singletonList(new StudentStatusHistory("10:00", "2026-12-16", "guardian", "QUEUED"));
        // One call sets the status, the local queue mode (passed by enum name) and the event list;
        // the last argument is left null.
        students.updateStudentStatusHistory("QUEUED", "st1", QueueModeType.AFTERCARE.name(), events, null);

        Student ana = (Student) students.getAllStudents().get(0);
        assertEquals("QUEUED", ana.getStudentStatus());
        assertEquals(QueueModeType.AFTERCARE, ana.getLocalQueueMode());
        assertEquals("QUEUED", ((StudentStatusHistory) ana.getEvents().get(0)).getStatus());
        // A student updated to QUEUED in aftercare mode is not among sc1's queue students.
        assertTrue(students.getQueueStudentsForSchool("sc1").isEmpty());
    }

    @Test
    public void aDayStatusIsToggled() {
        ArrayList<DayStatus> week = new ArrayList<>();
        for (String day : Arrays.asList("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")) {
            week.add(new DayStatus(null, "st1", day, Boolean.FALSE));
        }
        days.insertDayStatuses(week);
        // Only st1's TUESDAY row changes; the count check shows that the update edits the existing
        // row instead of adding one.
        days.updateDayStatus("st1", "TUESDAY", true);

        List<DayStatus> rows = days.getDayStatusesByStudent("st1");
        assertEquals(5, rows.size());
        for (DayStatus row : rows) {
            // Each row's flag must equal whether that row is TUESDAY, so one check covers the
            // toggled day and the four untouched ones.
            assertEquals(row.getDay().equals("TUESDAY"), row.getIsSelected());
        }
    }

    @Test
    public void theSecuredPreferenceRoundTrips() throws Exception {
        // Builds the master key, then opens the preference file with its keys encrypted by AES-SIV
        // and its values by AES-GCM.
        MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        SharedPreferences secured = EncryptedSharedPreferences.create(context, "dash-pass_secured_pref", masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        new Notifier(secured).saveString("user_token", "tok-123");

        // A second key, built the same way with the default alias, must decrypt what the first
        // instance wrote.
        MasterKey again = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        Notifier reread = new Notifier(EncryptedSharedPreferences.create(context, "dash-pass_secured_pref", again,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        assertEquals("tok-123", reread.getString("user_token", null));
        // The same file read as plain SharedPreferences must show neither the key name nor the
        // token, since both are stored encrypted.
        String raw = context.getSharedPreferences("dash-pass_secured_pref", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw.contains("user_token") || raw.contains("tok-123"));

        // A removal made through one wrapper must show through the other, as both open the same
        // named file.
        reread.removeString("user_token");
        assertNull(new Notifier(secured).getString("user_token", null));
    }

    @Test
    public void theDatabaseSurvivesAReopenWithTheSamePassphraseOnly() throws Exception {
        File passphraseFile = new File(context.getFilesDir(), "passphrase.bin");
        passphraseFile.delete(); // the app's start may have made its own
        MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        // EncryptedFile refuses to write over an existing file, which is why any old one is
        // deleted first; AES256_GCM_HKDF_4KB encrypts it as a stream of 4 KB segments.
        EncryptedFile file = new EncryptedFile.Builder(context, passphraseFile, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
        try (FileOutputStream out = file.openFileOutput()) {
            out.write(PASSPHRASE);
        }
        byte[] stored;
        try (FileInputStream in = file.openFileInput()) {
            stored = in.readAllBytes();
        }
        assertArrayEquals(PASSPHRASE, stored);

        schools.insertSchools(new ArrayList<>(Collections.singletonList(school("sc1", "Alpha"))));
        db.close();
        // Reopening with the bytes read back from the file must still find the school written
        // before the close.
        db = open(stored);
        wire();
        assertEquals("Alpha", db.schoolDao().findSchoolById("sc1").getName());

        db.close();
        try {
            db = open("another passphrase".getBytes());
            // Forcing the open makes SQLCipher check the key; under another passphrase it throws
            // SQLiteException, so reaching fail() means the key was not checked.
            db.getOpenHelper().getWritableDatabase();
            fail("opened under another passphrase");
        } catch (SQLiteException expected) {
            // Reopens under the right passphrase so tearDown has an open database to close.
            db = open(stored);
        }
    }
}
