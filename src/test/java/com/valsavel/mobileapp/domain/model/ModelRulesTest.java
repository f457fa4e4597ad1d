/*
 * Checks the domain model's own rules on objects built the way the app receives them, from JSON
 * through Gson, with Robolectric supplying Android's Parcel. Each test builds its objects fresh,
 * so no state passes from one test to the next. The student helper is the common way to get a
 * Student with a chosen status and queue mode.
 */
package com.valsavel.mobileapp.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.google.gson.Gson;
import com.valsavel.mobileapp.application.data.networking.responses.ResponseEnterOrExitGeoFence;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * The JSON is assembled by hand so that a null status or mode becomes a JSON null rather than
     * the string "null". For ("QUEUED", BUS) the text holds
     * "studentStatus":"QUEUED","localQueueMode":"BUS", with mode.name() giving the enum constant's
     * name.
     */
    private static Student student(String status, QueueModeType mode) {
        return new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Ana\",\"studentStatus\":" + (status == null ? "null" : "\"" + status + "\"")
                + ",\"localQueueMode\":" + (mode == null ? "null" : "\"" + mode.name() + "\"") + "}", Student.class);
    }

    @Test
    public void aStudentCanBeQueuedUnlessReleasedOrAlreadyQueuedInTheDefaultOrBusMode() {
        assertTrue(student(null, null).canBeQueued());
        // Both the plain and the STUDENT_-prefixed spelling of each status are refused, as this
        // case and the next ones show.
        assertFalse(student("RELEASED", null).canBeQueued());
        assertFalse(student("STUDENT_RELEASED", QueueModeType.BUS).canBeQueued());
        assertFalse(student("QUEUED", QueueModeType.DEFAULT).canBeQueued());
        assertFalse(student("STUDENT_QUEUED", QueueModeType.BUS).canBeQueued());
        // A queued status alone does not block queueing: with no local queue mode, the same
        // "QUEUED" that fails with DEFAULT passes here.
        assertTrue(student("QUEUED", null).canBeQueued());
    }

    @Test
    public void guardiansAndGrantedDriversAreFlaggedInPlace() {
        Student s = student(null, null);
        assertTrue(s.prepareGuardians().isEmpty());
        // The last constructor argument is the status that isPending reads, so "PENDING" is
        // pending and "ACCEPTED" is not.
        GrantedDriver g = new GrantedDriver("g", "Guard", Boolean.TRUE, null, "PENDING");
        GrantedDriver d = new GrantedDriver("d", "Drive", Boolean.FALSE, "d1", "ACCEPTED");
        s.setGrantedDrivers(new ArrayList<>(Arrays.asList(d)));
        // A guardian read with isDriver true comes back from prepareGuardians with false, while a
        // granted driver set to false comes back from prepareGrantedDrivers with true. Each
        // prepare call sets the flag whatever the input held.
        Student withGuardians = new Gson().fromJson("{\"guardians\":[{\"id\":\"g\",\"isDriver\":true}]}", Student.class);
        assertEquals(Boolean.FALSE, ((GrantedDriver) withGuardians.prepareGuardians().get(0)).getIsDriver());
        assertEquals(Boolean.TRUE, ((GrantedDriver) s.prepareGrantedDrivers().get(0)).getIsDriver());
        assertTrue(g.isPending());
        assertFalse(d.isPending());
    }

    @Test
    public void schoolRules() {
        // The parsed school has two students with ids, one of them with an alternateId, and it
        // reports assigned students.
        School school = new Gson().fromJson("{\"id\":\"1\",\"students\":[{\"id\":\"a\"},{\"id\":\"b\",\"alternateId\":\"x\"}]}", School.class);
        assertTrue(school.hasAssignedStudents());
        school.setStudents(Arrays.asList(student(null, null)));
        // Replacing the list with one Gson-built student makes hasAssignedStudents false, so the
        // answer depends on the students' fields and not only on the list being non-empty.
        assertFalse(school.hasAssignedStudents());
        assertFalse(school.isHaltStart());
        // isHaltStart follows the event type: it is false for the parsed school and true once the
        // type is HALT_START.
        school.setEventType(SchoolEventType.HALT_START);
        assertTrue(school.isHaltStart());
    }

    @Test
    public void geofenceResponseParsedFromJsonTellsAStudentOutsideDismissalTime() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"value\":{\"students\":[{\"studentStatus\":\"QUEUED\"},{\"studentStatus\":\"NOT_IN_DISMISSAL_TIME\"}]}}",
                ResponseEnterOrExitGeoFence.class).anyStudentNotInDismissalTime());
        // The status match is case-sensitive, so the lower-case spelling does not count.
        assertFalse(gson.fromJson("{\"value\":{\"students\":[{\"studentStatus\":\"not_in_dismissal_time\"}]}}",
                ResponseEnterOrExitGeoFence.class).anyStudentNotInDismissalTime());
        // A reply with no value gives false rather than failing on the missing student list.
        assertFalse(gson.fromJson("{}", ResponseEnterOrExitGeoFence.class).anyStudentNotInDismissalTime());
    }

    @Test
    public void aStudentSurvivesTheParcelRoundTrip() {
        Student s = new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Ana\",\"enabled\":true,"
                + "\"guardians\":[{\"id\":\"g\",\"isDriver\":false}],\"localQueueMode\":\"BUS\"}", Student.class);
        // The Student is written, rewound to position 0 and read back through CREATOR. Without
        // setDataPosition(0), the read would start after the written data.
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        p.setDataPosition(0);
        Student back = Student.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(s, back);
        // Both equals and hashCode are checked, so that a Student put in a hash set or map finds
        // the same bucket after the round trip.
        assertEquals(s.hashCode(), back.hashCode());
        List<?> guardians = back.prepareGuardians();
        // The nested guardian list comes through the parcel with its one entry.
        assertEquals(1, guardians.size());
    }
}
