/*
 * Turns the JSON text stored in student and school columns into typed lists and objects with Gson,
 * and turns any value back into JSON. Each list reader passes the Type of a type-token class, so
 * Gson builds elements of that class rather than generic maps. A new Gson is made on every call,
 * so no state is shared between calls. The to-named methods at the end forward to the matching
 * readers.
 */
package app.converters;

import com.google.gson.Gson;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import java.util.List;

import app.typetokens.AlternateDismissalListType;
import app.typetokens.DayStatusListType;
import app.typetokens.GrantedDriverListType;
import app.typetokens.ScheduledDismissalsListType;
import app.typetokens.StringListType;
import app.typetokens.StudentStatusHistoryListType;

/**
 * Room type converters: the list and object columns of school and student are kept as Gson JSON.
 * A NULL column reads as null, and null is written as NULL.
 */
public final class Converters {

    /**
     * Serves every column type. Gson writes the value's runtime class, so a list of events becomes
     * a JSON array of event objects.
     */
    public static String toJson(Object value) {
        return value == null ? null : new Gson().toJson(value);
    }

    /**
     * Gson also returns null for an empty string, so an empty column reads the same as a NULL one.
     */
    public static List daysFromJson(String json) {
        return new Gson().fromJson(json, new DayStatusListType().getType());
    }

    public static ApiResponsePermission permissionFromJson(String json) {
        return new Gson().fromJson(json, ApiResponsePermission.class);
    }

    public static List usersFromJson(String json) {
        return new Gson().fromJson(json, new GrantedDriverListType().getType());
    }

    public static List eventsFromJson(String json) {
        return new Gson().fromJson(json, new StudentStatusHistoryListType().getType());
    }

    public static List scheduledDismissalsFromJson(String json) {
        return new Gson().fromJson(json, new ScheduledDismissalsListType().getType());
    }

    /**
     * studentDays is read as a plain list of strings, unlike days, which uses the day-status
     * token.
     */
    public static List studentDaysFromJson(String json) {
        return new Gson().fromJson(json, new StringListType().getType());
    }

    public static List alternateDismissalFromString(String json) {
        return new Gson().fromJson(json, new AlternateDismissalListType().getType());
    }

    /**
     * The column holds a single object, so the class itself is enough as Gson's target type.
     */
    public static StudentSchoolArea studentSchoolAreaFromString(String json) {
        return new Gson().fromJson(json, StudentSchoolArea.class);
    }

    // The same readers under the names StudentDao calls.
    public static List toDayList(String json) {
        return daysFromJson(json);
    }

    public static ApiResponsePermission toPermission(String json) {
        return permissionFromJson(json);
    }

    public static List toDriverList(String json) {
        return usersFromJson(json);
    }

    public static List toEventList(String json) {
        return eventsFromJson(json);
    }

    public static List toDismissalList(String json) {
        return scheduledDismissalsFromJson(json);
    }

    public static List toStudentDayList(String json) {
        return studentDaysFromJson(json);
    }
}
