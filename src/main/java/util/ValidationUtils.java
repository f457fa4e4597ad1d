package util;

import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small list helpers of the geofence code: the students key of a school and safe list casts.
 */
public final class ValidationUtils {
    private ValidationUtils() {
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

    /** Null for an empty list. */
    public static ArrayList nullIfEmpty(ArrayList list) {
        return list == null || list.isEmpty() ? null : list;
    }
}
