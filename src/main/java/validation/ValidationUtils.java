package validation;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the school and student lists that geofence events are about.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /**
     * The alternate dismissal geofence id of the students: the first non-empty one, or null.
     */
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
}
