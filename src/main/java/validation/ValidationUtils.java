package validation;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers for the school and student lists that geofence events are about, and safe list casts.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** An e-mail address as the forms take it: name@domain, no spaces. */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Whether a failed call deserves a message: the cancellation of the screen's own work does
     * not, a timeout does.
     */
    public static boolean isHandled(Throwable error) {
        return shouldSuppress(error);
    }

    public static boolean shouldSuppress(Throwable error) {
        return !shouldShowError(error);
    }

    public static boolean shouldShowError(Throwable error) {
        return !(error instanceof java.util.concurrent.CancellationException)
                || error instanceof kotlinx.coroutines.TimeoutCancellationException;
    }

    /**
     * The alternate dismissal geofence id of the students: the first non-empty one, or null.
     */
    public static String formatStudents(List<Student> students) {
        return alternateId(students);
    }

    /** The same id under the dismissal retry loop's name. */
    public static String alternateGeofenceId(List<Student> students) {
        return alternateId(students);
    }

    public static String alternateId(List<Student> students) {
        for (Student student : students) {
            String alternateId = student.getAlternateId();
            if (alternateId != null && !alternateId.isEmpty()) {
                return alternateId;
            }
        }
        return null;
    }

    /**
     * The schools that have at least one student, in their order.
     */
    public static List<School> validSchools(List<School> schools) {
        ArrayList<School> valid = new ArrayList<>();
        for (School school : schools) {
            if (school.getStudents() != null && !school.getStudents().isEmpty()) {
                valid.add(school);
            }
        }
        return valid;
    }

    /**
     * The alternate dismissal id the students go to: the first non-empty one, or "" for the
     * school's own dismissal. With the school id in front it keys a school's geofence state and
     * preferences, and the geofence store updates that dismissal's arrived flag by it.
     */
    public static String studentsKey(List<Student> students) {
        if (students != null) {
            for (Student student : students) {
                String alternateId = student.getAlternateId();
                if (alternateId != null && alternateId.length() > 0) {
                    return alternateId;
                }
            }
        }
        return "";
    }

    /** The list itself when it is an ArrayList, a copy for another collection, else null. */
    public static ArrayList toArrayList(Object value) {
        if (value instanceof ArrayList) {
            return (ArrayList) value;
        }
        return value instanceof Collection ? new ArrayList((Collection) value) : null;
    }

    public static ArrayList normalize(ArrayList list) {
        return nullIfEmpty(list);
    }

    public static boolean isEmpty(ArrayList list) {
        return nullIfEmpty(list) == null;
    }

    /** Null for an empty list. */
    public static ArrayList nullIfEmpty(ArrayList list) {
        return list == null || list.isEmpty() ? null : list;
    }
}
