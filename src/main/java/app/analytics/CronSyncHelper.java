/*
 * Brings locally stored students, schools and day statuses in line with data received from the
 * server. refreshSchools copies kept local fields onto the incoming students, empties the student
 * and day-status tables, builds one School per school seen, rewrites each student's week statuses
 * and reinserts students school by school, then broadcasts a change event and stores the save
 * time. updateStudentQueues works out each student's status, queue mode and events from PICKUP and
 * BUS entries, then sets each student's bus flag and bus name. updateSchoolDismissals links
 * students to alternate dismissals by grade and refreshes each school's event type. All three
 * methods are static and work only through the repositories and callback passed in.
 */
package app.analytics;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSchoolToCron;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron;
import com.valsavel.mobileapp.domain.model.ModeCronType;
import com.valsavel.mobileapp.domain.model.PickupAreas;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolEventType;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import app.core.DialogUtils;
import app.core.Notifier;
import app.dao.DayStatusRepository;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.database.queries.DayStatusDao;
import app.database.queries.SchoolDao;
import app.database.queries.StudentDao;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import core.Checks;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import scheduling.DismissalUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public abstract class CronSyncHelper {
    /**
     * Returns the distinct schools built from lwelcomeCron. Steps run in a fixed order: local
     * fields are copied first, then both tables are emptied, then students and day statuses are
     * written again. The method ends by broadcasting a change event and recording the save time.
     */
    public static ArrayList<School> refreshSchools(List<Student> lwelcomeCron, SchoolStudentRepository schoolRepository, StudentDaoImpl studentLocalRepository, DayStatusRepository dayStatusRepository, Notifier sharedPreferenceUtils, ActionEventBroadcaster valsaVelEventsLocalBroadcastHelper) {
        Checks.checkParameter(schoolRepository, "schoolRepository");
        Checks.checkParameter(studentLocalRepository, "studentLocalRepository");
        Checks.checkParameter(dayStatusRepository, "dayStatusRepository");
        Checks.checkParameter(sharedPreferenceUtils, "sharedPreferenceUtils");
        Checks.checkParameter(valsaVelEventsLocalBroadcastHelper, "valsaVelEventsLocalBroadcastHelper");
        // Carry the locally stored state over to the freshly received students
        for (Student student : (ArrayList<Student>) studentLocalRepository.getAllStudents()) {
            // Linear search for the incoming student with the same id; the first match wins.
            // Incoming students with no stored counterpart keep the values the server sent.
            Student localStudent = null;
            for (Student candidate : lwelcomeCron) {
                if (Checks.areEqual(candidate.getId(), student.getId())) {
                    localStudent = candidate;
                    break;
                }
            }
            Student localStudent1 = localStudent;
            if (localStudent1 != null) {
                // These fields overwrite the incoming object's values, so local events, status,
                // queue mode, bus details, alternate id and scheduled dismissals survive the
                // refresh.
                localStudent1.setEvents(student.getEvents());
                localStudent1.setStudentStatus(student.getStudentStatus());
                localStudent1.setLocalQueueMode(student.getLocalQueueMode());
                localStudent1.setBusName(student.getBusName());
                localStudent1.setIsInABus(student.isInABus());
                localStudent1.setAlternateId(student.getAlternateId());
                localStudent1.setScheduledDismissals(student.getScheduledDismissals());
            }
        }
        StudentDao studentDao = (StudentDao) studentLocalRepository.dao;
        RoomDatabase studentDatabase = studentDao.database;
        // Room's guard rejects calls from a suspending transaction. The shared statement is
        // acquired once and released in the outer finally, so it is returned even if the
        // transaction cannot begin. The delete commits only when executeUpdateDelete returns
        // normally.
        studentDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStudents = studentDao.dismissalQuery;
        SupportSQLiteStatement deleteStudentsStatement = deleteStudents.acquire();
        try {
            studentDatabase.beginTransaction();
            try {
                deleteStudentsStatement.executeUpdateDelete();
                studentDatabase.setTransactionSuccessful();
            } finally {
                studentDatabase.endTransaction();
            }
        } finally {
            deleteStudents.release(deleteStudentsStatement);
        }
        // Same acquire, transaction and release pattern, run against the day-status database with
        // its delete-all statement.
        DayStatusDao dayStatusDao = (DayStatusDao) dayStatusRepository.delegate;
        RoomDatabase dayStatusDatabase = dayStatusDao.__db;
        dayStatusDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteDayStatuses = dayStatusDao.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement deleteDayStatusesStatement = deleteDayStatuses.acquire();
        try {
            dayStatusDatabase.beginTransaction();
            try {
                deleteDayStatusesStatement.executeUpdateDelete();
                dayStatusDatabase.setTransactionSuccessful();
            } finally {
                dayStatusDatabase.endTransaction();
            }
        } finally {
            deleteDayStatuses.release(deleteDayStatusesStatement);
        }
        // Distinct schools are kept in list order. contains relies on School.equals, so whether
        // two students share an entry depends on that method.
        ArrayList uniqueSchool = new ArrayList();
        Unit unit = Unit.INSTANCE;
        for (Student student2 : lwelcomeCron) {
            String schoolId = student2.getSchoolId();
            // A null school id becomes an empty string, so the lookup and the new School always
            // get a non-null id.
            if (schoolId == null) {
                schoolId = "";
            }

            // The stored school supplies the arrival flag, event type, alternate dismissals and
            // pickup-area flags; the student supplies the name, phone, address and areas.
            School school = ((SchoolDao) schoolRepository.schoolDao).getSchoolById(schoolId);
            if (school != null) {
                school.setStudents(schoolRepository.studentStore.getStudentsBySchool(schoolId));
            }

            String studentSchoolId = student2.getSchoolId();
            String lwelcomeSchoolId = studentSchoolId == null ? "" : studentSchoolId;
            String schoolName = student2.getSchoolName();
            String schoolPhone = student2.getSchoolPhone();
            String schoolAddress = student2.getSchoolAddress();
            StudentSchoolArea studentSchoolArea = student2.getStudentSchoolArea();
            // Copy the stored school's pickup area state onto the student's matching areas
            if (school != null) {
                StudentSchoolArea schoolArea = school.getStudentSchoolArea();
                if (schoolArea != null) {
                    List schoolPickupAreas = schoolArea.getPickupAreas();
                    if (schoolPickupAreas != null) {
                        // For each pickup area of the stored school, the student's area with the
                        // same id takes the stored enabled flag. For example, a stored area "A"
                        // that is disabled turns the student's enabled area "A" off. Areas found
                        // on only one side are left as they are. The student's StudentSchoolArea
                        // object is changed in place, and that same object goes into the new
                        // School.
                        ArrayList updatedAreas = new ArrayList(CollectionsKt.collectionSizeOrDefault(schoolPickupAreas, 10));
                        for (PickupAreas schoolPickupArea : (Iterable<PickupAreas>) schoolPickupAreas) {
                            List studentPickupAreas;
                            PickupAreas studentPickupArea = null;
                            if (studentSchoolArea != null && (studentPickupAreas = studentSchoolArea.getPickupAreas()) != null) {
                                for (PickupAreas candidate : (Iterable<PickupAreas>) studentPickupAreas) {
                                    if (Checks.areEqual(candidate.getId(), schoolPickupArea.getId())) {
                                        studentPickupArea = candidate;
                                        break;
                                    }
                                }
                            }
                            if (studentPickupArea != null) {
                                studentPickupArea.setEnabled(schoolPickupArea.getEnabled());
                            }
                            updatedAreas.add(unit);
                        }
                    }
                }
            }
            Boolean schoolArrived;
            boolean arrived;
            // Arrival defaults to false when no school is stored or its flag is null.
            if (school != null && (schoolArrived = school.getArrived()) != null) {
                arrived = schoolArrived;
            } else {
                arrived = false;
            }
            // Alternate dismissals come only from the stored school and are null when none is
            // stored.
            List alternateDismissals = school != null ? school.getAlternateDismissal() : null;
            SchoolEventType eventType;
            // Falls back to EMPTY when there is no stored school or no stored event type.
            if (school == null || (eventType = school.getEventType()) == null) {
                eventType = SchoolEventType.EMPTY;
            }
            School lwelcomeSchool = new School(lwelcomeSchoolId, schoolName, schoolPhone, schoolAddress, Boolean.valueOf(arrived), eventType, alternateDismissals, studentSchoolArea, 140);
            // The first School that equals another is kept, so the pickup-area state built for a
            // later equal one is dropped.
            if (!uniqueSchool.contains(lwelcomeSchool)) {
                uniqueSchool.add(lwelcomeSchool);
            }
        }
        // Each distinct school is handled in turn. Its students get new day statuses and are then
        // inserted in one batch.
        for (School school2 : (ArrayList<School>) uniqueSchool) {

            // Both filters select the same Student objects. Setting days on studentsToUpdate
            // therefore also changes what is inserted from studentsBySchool at the end of this
            // pass.
            ArrayList studentsBySchool = new ArrayList();
            for (Student student : lwelcomeCron) {
                if (Checks.areEqual(student.getSchoolId(), school2.getId())) {
                    studentsBySchool.add(student);
                }
            }
            ArrayList studentsToUpdate = new ArrayList();
            for (Student student : lwelcomeCron) {
                if (Checks.areEqual(student.getSchoolId(), school2.getId())) {
                    studentsToUpdate.add(student);
                }
            }
            ArrayList updatedStudents = new ArrayList(CollectionsKt.collectionSizeOrDefault(studentsToUpdate, 10));
            for (Student student3 : (ArrayList<Student>) studentsToUpdate) {
                String studentId = student3.getId();
                // Week statuses are built from the student's id and its days. checkParameter
                // guards the id before it is bound to the delete statement.
                List daysToSave = student3.getStudentDays();
                Checks.checkParameter(studentId, "studentId");
                ArrayList dayStatuses = DialogUtils.buildWeekStatuses(studentId, daysToSave);
                RoomDatabase database = dayStatusDao.__db;
                database.assertNotSuspendingTransaction();
                // Deletes this student's stored day statuses, with the id bound to parameter 1, in
                // its own transaction. The insert that follows therefore replaces rows rather than
                // adding to them, even if the same id comes up twice.
                SharedSQLiteStatement deleteByStudent = dayStatusDao.__preparedStmtOfDeleteByStudent;
                SupportSQLiteStatement deleteByStudentStatement = deleteByStudent.acquire();
                deleteByStudentStatement.bindString(1, studentId);
                try {
                    database.beginTransaction();
                    try {
                        deleteByStudentStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByStudent.release(deleteByStudentStatement);
                }
                // The rows are inserted first and then set on the student, so the object written
                // below carries the statuses that were just stored.
                dayStatusRepository.insertDayStatuses(dayStatuses);
                student3.setDays(dayStatuses);
                updatedStudents.add(unit);
            }
            // The school's students are written in one transaction, which commits only when insert
            // returns normally.
            RoomDatabase database = studentDao.database;
            database.beginTransaction();
            try {
                studentDao.studentRefresher.insert(studentsBySchool);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // After every write, LocalBroadcastManager tells in-process receivers that the student
        // list changed. "last_date_saved" then stores the current time in epoch milliseconds.
        LocalBroadcastManager.getInstance(valsaVelEventsLocalBroadcastHelper.context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.STUDENT_LIST_EVENT_CHANGED));
        sharedPreferenceUtils.putLong("last_date_saved", Calendar.getInstance().getTimeInMillis());
        return uniqueSchool;
    }

    /**
     * With an empty list, every stored student is reset to status "", mode "DEFAULT" and empty
     * events and dismissals. Otherwise each entry sets its student's status history, and students
     * with no entry are reset. The second phase then sets bus flags from the BUS entries.
     */
    public static void updateStudentQueues(StudentDaoImpl studentLocalRepository, List<ApiResponseStudentToCron> lwelcomeCron) {
        Checks.checkParameter(studentLocalRepository, "studentLocalRepository");
        ArrayList studentList = studentLocalRepository.getAllStudents();
        Unit unit = Unit.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (lwelcomeCron.isEmpty()) {
            ArrayList studentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(studentList, 10));
            for (Student student : (ArrayList<Student>) studentList) {
                studentIds.add(student.getId());
            }
            for (String studentId : (ArrayList<String>) studentIds) {
                studentLocalRepository.updateStudentStatusHistory("", studentId, "DEFAULT", emptyList, emptyList);
            }
        } else {
            // Entries are split by mode. An entry in neither list does not take part in the
            // lookups below, but it still triggers a write for its student.
            ArrayList cronPickupTypes2 = new ArrayList();
            for (ApiResponseStudentToCron cron : lwelcomeCron) {
                if (cron.getMode() == ModeCronType.PICKUP) {
                    cronPickupTypes2.add(cron);
                }
            }
            ArrayList cronBusTypes2 = new ArrayList();
            for (ApiResponseStudentToCron cron : lwelcomeCron) {
                if (cron.getMode() == ModeCronType.BUS) {
                    cronBusTypes2.add(cron);
                }
            }
            // The result depends only on the student id. A student with several entries is written
            // once per entry, each time with the same values.
            for (ApiResponseStudentToCron cron : lwelcomeCron) {
                String studentId = cron.getStudentId();
                if (studentId == null) {
                    studentId = "";
                }

                ArrayList events = new ArrayList();
                ApiResponseStudentToCron pickupType = null;
                // The preferred source is the first PICKUP entry for this student whose queue mode
                // is not BUS.
                for (ApiResponseStudentToCron candidate : (ArrayList<ApiResponseStudentToCron>) cronPickupTypes2) {
                    if (Checks.areEqual(candidate.getStudentId(), studentId) && candidate.getQueueMode() != QueueModeType.BUS) {
                        pickupType = candidate;
                        break;
                    }
                }
                String status;
                QueueModeType queueModeType;
                List scheduledDismissals;
                Unit pickupResult;
                if (pickupType != null) {
                    List pickupEvents = pickupType.getEvents();
                    if (pickupEvents == null) {
                        pickupEvents = emptyList;
                    }
                    events.addAll(pickupEvents);
                    status = pickupType.getStatus();
                    if (status == null) {
                        status = "";
                    }
                    // With a scheduled dismissal and no pickup events, the mode becomes BUS if any
                    // BUS entry for the student has a bus name, and DEFAULT otherwise. For
                    // example, no events plus a bus entry named "X" gives BUS. In every other case
                    // the pickup entry's own mode is used.
                    if (DismissalUtils.hasScheduledDismissal(pickupType.getScheduledDismissals())) {
                        Collection currentEvents = pickupType.getEvents();
                        if (currentEvents == null || currentEvents.isEmpty()) {
                            ApiResponseStudentToCron busType = null;
                            for (ApiResponseStudentToCron candidate : (ArrayList<ApiResponseStudentToCron>) cronBusTypes2) {
                                if (Checks.areEqual(candidate.getStudentId(), studentId) && candidate.getBusName() != null) {
                                    busType = candidate;
                                    break;
                                }
                            }
                            queueModeType = busType != null ? QueueModeType.BUS : QueueModeType.DEFAULT;
                        } else {
                            queueModeType = pickupType.getQueueMode();
                        }
                    } else {
                        queueModeType = pickupType.getQueueMode();
                    }
                    // Scheduled dismissals are taken only from the pickup entry; the fallback
                    // below writes null for them.
                    scheduledDismissals = pickupType.getScheduledDismissals();
                    // A non-null pickupResult marks that a pickup source was found and the
                    // fallback must be skipped.
                    pickupResult = unit;
                } else {
                    status = "";
                    pickupResult = null;
                    scheduledDismissals = null;
                    queueModeType = null;
                }
                if (pickupResult == null) {
                    // Fallback: the first BUS entry and the first PICKUP entry of any queue mode.
                    // This branch is how a pickup entry with queue mode BUS is finally used.
                    ApiResponseStudentToCron bData2 = null;
                    for (ApiResponseStudentToCron candidate : (ArrayList<ApiResponseStudentToCron>) cronBusTypes2) {
                        if (Checks.areEqual(candidate.getStudentId(), studentId)) {
                            bData2 = candidate;
                            break;
                        }
                    }
                    ApiResponseStudentToCron pData = null;
                    for (ApiResponseStudentToCron candidate : (ArrayList<ApiResponseStudentToCron>) cronPickupTypes2) {
                        if (Checks.areEqual(candidate.getStudentId(), studentId)) {
                            pData = candidate;
                            break;
                        }
                    }
                    status = bData2 != null ? bData2.getStatus() : null;
                    if (status == null) {
                        status = "";
                    }
                    queueModeType = bData2 != null ? bData2.getQueueMode() : null;
                    List busEvents;
                    List filteredEvents;
                    // Bus events are kept except those with status "IS_IN_A_BUS". That status is
                    // checked separately when the bus flag is set below.
                    if (bData2 != null && (busEvents = bData2.getEvents()) != null) {
                        ArrayList withoutBusEvents = new ArrayList();
                        filteredEvents = withoutBusEvents;
                        for (StudentStatusHistory history : (Iterable<StudentStatusHistory>) busEvents) {
                            if (!Checks.areEqual(history.getStatus(), "IS_IN_A_BUS")) {
                                withoutBusEvents.add(history);
                            }
                        }
                    } else {
                        filteredEvents = null;
                    }
                    if (filteredEvents == null) {
                        filteredEvents = emptyList;
                    }
                    events.addAll(filteredEvents);
                    Collection bData = bData2 != null ? bData2.getEvents() : null;
                    // If there is no bus entry or it has no events, the filtered list is empty.
                    // The pickup entry's status and events are used instead, with mode DEFAULT.
                    // For example, a student with only a PICKUP entry in BUS queue mode ends here
                    // with that entry's status and mode DEFAULT.
                    if (bData == null || bData.isEmpty()) {
                        String pickupStatus = pData != null ? pData.getStatus() : null;
                        status = pickupStatus == null ? "" : pickupStatus;
                        queueModeType = QueueModeType.DEFAULT;
                        List pickupEvents = pData != null ? pData.getEvents() : null;
                        if (pickupEvents == null) {
                            pickupEvents = emptyList;
                        }
                        events.addAll(pickupEvents);
                    }
                }
                // The queue mode is written by its enum name, or null when no source supplied one.
                studentLocalRepository.updateStudentStatusHistory(status, studentId, queueModeType != null ? queueModeType.name() : null, events, scheduledDismissals);
            }
            // Stored students that no entry names are reset to the default status history.
            for (Student student : (ArrayList<Student>) studentList) {
                ApiResponseStudentToCron matchingCron = null;
                for (ApiResponseStudentToCron cron : lwelcomeCron) {
                    if (Checks.areEqual(student.getId(), cron.getStudentId())) {
                        matchingCron = cron;
                        break;
                    }
                }
                if (matchingCron == null) {
                    studentLocalRepository.updateStudentStatusHistory("", student.getId(), "DEFAULT", emptyList, emptyList);
                }
            }
        }
        ArrayList cronTypeBuses2 = new ArrayList();
        for (ApiResponseStudentToCron cron : lwelcomeCron) {
            if (cron.getMode() == ModeCronType.BUS) {
                cronTypeBuses2.add(cron);
            }
        }
        ArrayList studentList2 = studentLocalRepository.getAllStudents();
        if (studentList2.isEmpty()) {
            ArrayList studentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(studentList2, 10));
            for (Student student : (ArrayList<Student>) studentList2) {
                studentIds.add(student.getId());
            }
            for (String studentId : (ArrayList<String>) studentIds) {
                studentLocalRepository.updateEnabled(Boolean.FALSE, studentId, null);
            }
        } else {
            // The students are read again, so the bus flags are set on the rows just written. Each
            // student's first BUS entry decides its enabled flag and bus name.
            for (Student localStudent : (ArrayList<Student>) studentLocalRepository.getAllStudents()) {
                ApiResponseStudentToCron student = null;
                for (ApiResponseStudentToCron candidate : (ArrayList<ApiResponseStudentToCron>) cronTypeBuses2) {
                    if (Checks.areEqual(candidate.getStudentId(), localStudent.getId())) {
                        student = candidate;
                        break;
                    }
                }
                Unit item;
                if (student != null) {
                    String studentId2 = student.getStudentId();
                    // The candidate matched the stored id, so this is null only when that id is
                    // null. Returning ends the whole method, and the students after this one are
                    // not updated.
                    if (studentId2 == null) {
                        return;
                    }

                    String busName = student.getBusName();
                    List events = student.getEvents();
                    StudentStatusHistory bStatusEvent = null;
                    if (events != null) {
                        // The flag is true only when one of the entry's events has status
                        // "IS_IN_A_BUS". The bus name is written either way.
                        for (StudentStatusHistory history : (Iterable<StudentStatusHistory>) events) {
                            if (Checks.areEqual(history.getStatus(), "IS_IN_A_BUS")) {
                                bStatusEvent = history;
                                break;
                            }
                        }
                    }
                    studentLocalRepository.updateEnabled(bStatusEvent != null, studentId2, busName);
                    item = unit;
                } else {
                    item = null;
                }
                // Students with no BUS entry get false and a null bus name.
                if (item == null) {
                    studentLocalRepository.updateEnabled(Boolean.FALSE, localStudent.getId(), null);
                }
            }
        }
    }

    /**
     * Attaches alternate dismissal ids to authorized students by grade and hands students to
     * deleteQueueModeList for removal from queue mode. It writes each school's event type and
     * dismissals, keeping stored arrival flags, and resets schools that the input no longer names.
     */
    public static void updateSchoolDismissals(StudentDaoImpl studentLocalRepository, SchoolStudentRepository schoolRepository, List<ApiResponseSchoolToCron> lwelcomeCron, Function1 deleteQueueModeList) {
        Checks.checkParameter(studentLocalRepository, "studentLocalRepository");
        Checks.checkParameter(schoolRepository, "schoolRepository");
        Checks.checkParameter(deleteQueueModeList, "deleteQueueModeList");
        // This snapshot of schools is taken before any update. The final loop uses it to reset
        // schools missing from the input.
        ArrayList historicalSchools = schoolRepository.getUnassignedSchools();
        ArrayList students = studentLocalRepository.getAllStudents();
        // Every student first gets updatePhotoProfile with null. Only students matched to an
        // alternate dismissal below then receive that dismissal's id.
        ArrayList studentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(students, 10));
        for (Student student : (ArrayList<Student>) students) {
            studentIds.add(student.getId());
        }
        for (String studentId : (ArrayList<String>) studentIds) {
            studentLocalRepository.updatePhotoProfile(studentId, null);
        }
        // With no entries, every school in the snapshot is set to EMPTY with no dismissals.
        if (lwelcomeCron.isEmpty()) {
            ArrayList schoolIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(historicalSchools, 10));
            for (School school : (ArrayList<School>) historicalSchools) {
                schoolIds.add(school.getId());
            }
            for (String schoolId : (ArrayList<String>) schoolIds) {
                schoolRepository.updateSchoolEvents(schoolId, SchoolEventType.EMPTY, null);
            }
        } else {
            for (ApiResponseSchoolToCron cron : lwelcomeCron) {
                // Entries with a null school id are skipped entirely.
                if (cron.getSchoolId() != null) {
                    ArrayList deleteQueueMode = new ArrayList();
                    // Authorized students are read again for each entry and filtered to that
                    // entry's school.
                    ArrayList authorizedStudents = studentLocalRepository.getAuthorizedStudents();
                    ArrayList destinationList = new ArrayList();
                    for (Object authorizedStudent : authorizedStudents) {
                        if (Checks.areEqual(((Student) authorizedStudent).getSchoolId(), cron.getSchoolId())) {
                            destinationList.add(authorizedStudent);
                        }
                    }
                    ArrayList destinationList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(destinationList, 10));
                    for (Student student : (ArrayList<Student>) destinationList) {
                        List alternateDismissals = cron.getAlternateDismissal();
                        ArrayList dismissalResults;
                        if (alternateDismissals != null) {
                            dismissalResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(alternateDismissals, 10));
                            for (AlternateDismissal dismissal : (Iterable<AlternateDismissal>) alternateDismissals) {
                                if (dismissal != null) {
                                    List grades = dismissal.getGrades();
                                    if (grades != null) {
                                        // A null grade level is compared as an empty string
                                        // against the dismissal's grades.
                                        String gradeLevel = student.getGradeLevel();
                                        if (gradeLevel == null) {
                                            gradeLevel = "";
                                        }
                                        if (grades.contains(gradeLevel)) {
                                            QueueModeType localQueueMode = student.getLocalQueueMode();
                                            // A student is queued for removal when its local mode
                                            // is neither DEFAULT nor BUS and its status is neither
                                            // "RELEASED" nor "STUDENT_RELEASED". A null local mode
                                            // passes the first test. A student whose grade matches
                                            // several dismissals is added once per match, and the
                                            // last matching dismissal id is the one that stays.
                                            boolean includeStudent1 = localQueueMode != QueueModeType.DEFAULT && student.getLocalQueueMode() != QueueModeType.BUS;
                                            boolean isCalculus1 = !Checks.areEqual(student.getStudentStatus(), "RELEASED") && !Checks.areEqual(student.getStudentStatus(), "STUDENT_RELEASED");
                                            if (includeStudent1 && isCalculus1) {
                                                deleteQueueMode.add(student);
                                            }
                                            studentLocalRepository.updatePhotoProfile(student.getId(), dismissal.getId());
                                        }
                                    }
                                }
                                dismissalResults.add(Unit.INSTANCE);
                            }
                        } else {
                            dismissalResults = null;
                        }
                        destinationList2.add(dismissalResults);
                    }
                    // The callback runs at most once per school entry, and only when some student
                    // qualified.
                    if (!deleteQueueMode.isEmpty()) {
                        deleteQueueModeList.invoke(deleteQueueMode);
                    }

                    String schoolId = cron.getSchoolId();
                    SchoolEventType eventType = cron.getEventType();
                    List arrivedCrons = cron.getAlternateDismissal();
                    if (arrivedCrons != null) {
                        // Keep the arrival flag already stored for each alternate dismissal
                        for (AlternateDismissal dismissal : (Iterable<AlternateDismissal>) arrivedCrons) {
                            String cronSchoolId = cron.getSchoolId();
                            Checks.checkParameter(cronSchoolId, "schoolId");
                            // The stored school is fetched again for each dismissal. Its own
                            // dismissal with the same id, compared null-safely, supplies the
                            // arrival flag.
                            School school = ((SchoolDao) schoolRepository.schoolDao).getSchoolById(cronSchoolId);
                            if (school != null) {
                                school.setStudents(schoolRepository.studentStore.getStudentsBySchool(cronSchoolId));
                            }
                            List schoolDismissals;
                            AlternateDismissal arrivedQueueCrons = null;
                            if (school != null && (schoolDismissals = school.getAlternateDismissal()) != null) {
                                for (AlternateDismissal existing : (Iterable<AlternateDismissal>) schoolDismissals) {
                                    if (Checks.areEqual(existing != null ? existing.getId() : null, dismissal != null ? dismissal.getId() : null)) {
                                        arrivedQueueCrons = existing;
                                        break;
                                    }
                                }
                            }
                            // Null dismissals still take part in the lookup but are then skipped,
                            // so they keep whatever they held.
                            if (dismissal == null) {
                                continue;
                            }
                            // The server's arrival value is replaced by the stored one, or by null
                            // when the school holds no dismissal with that id.
                            dismissal.setIsArrived(arrivedQueueCrons != null ? arrivedQueueCrons.getIsArrived() : null);
                        }
                    }
                    // Writes the entry's event type with its dismissals, which now carry the
                    // stored arrival flags.
                    schoolRepository.updateSchoolEvents(schoolId, eventType, arrivedCrons);
                }
            }
        }
        // Schools in the snapshot that no entry names are reset to EMPTY. With empty input, this
        // repeats the reset done above.
        for (School school : (ArrayList<School>) historicalSchools) {
            ApiResponseSchoolToCron item = null;
            for (ApiResponseSchoolToCron cron : lwelcomeCron) {
                if (Checks.areEqual(school.getId(), cron.getSchoolId())) {
                    item = cron;
                    break;
                }
            }
            if (item == null) {
                schoolRepository.updateSchoolEvents(school.getId(), SchoolEventType.EMPTY, null);
            }
        }
    }
}
