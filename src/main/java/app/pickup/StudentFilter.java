/*
 * Two shared Student predicates, selected by caseId. QUEUE_FILTER (0) matches students that have
 * an override or a queue mode other than DEFAULT and BUS. PERMISSION_FILTER matches students whose
 * permissions report canDoEarlyRelease FALSE, and never matches a student without permissions.
 */
package app.pickup;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;

import app.functions.ClickCallback;
import app.lambda.BaseLambda;
import core.Checks;

public final class StudentFilter extends BaseLambda implements ClickCallback {
    public static final StudentFilter PERMISSION_FILTER = new StudentFilter(1);
    public static final StudentFilter QUEUE_FILTER = new StudentFilter(0);
    public final int caseId;

    public StudentFilter(int i) {
        super(1);
        this.caseId = i;
    }

    public final Boolean matches(Student student) {
        boolean z = false;
        switch (this.caseId) {
            case 0:
                Checks.checkNotNullParameter(student, "it");
                // Example: no override with mode BUS gives false. Mode WALK gives true, and so
                // does any non-null isOverride value, even with DEFAULT.
                if (student.isOverride() != null || (student.getQueueMode() != QueueModeType.DEFAULT && student.getQueueMode() != QueueModeType.BUS)) {
                    z = true;
                }
                return z;
            default:
                Checks.checkNotNullParameter(student, "it");
                ApiResponsePermission permissions = student.isPermissionsAbsent();
                // If isPermissionsAbsent returns null, the result stays false.
                return permissions != null ? Checks.areEqual(permissions.getCanDoEarlyRelease(), Boolean.FALSE) : z;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call; the real split by case happens inside matches.
        switch (this.caseId) {
            case 0:
                return matches((Student) obj);
            default:
                return matches((Student) obj);
        }
    }
}
