/*
 * Fills a Student's days from the daystatus table when used as the per-element action of a Kotlin
 * sequence onEach, as loadStudentsBySchool does. Each call runs one getDayStatusesByStudent query
 * through the owner's dayStatusRepository and stores the resulting list on the student.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.valsavel.mobileapp.domain.model.Student;


public final class StudentQueueUpdater extends Lambda implements Function1 {

    // Selects the variant of this shared callback; every variant currently does the same work.
    public final int classId;
    public final StudentDaoImpl owner;

    public StudentQueueUpdater(StudentDaoImpl owner, int classId) {
        // Lambda's arity is 1, matching Function1.
        super(1);
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        int classificationId = this.classId;
        Unit result = Unit.INSTANCE;
        switch (classificationId) {
            case 0:
                invoke((Student) p0);
                return result;
            case 1:
                invoke((Student) p0);
                return result;
            default:
                invoke((Student) p0);
                return result;
        }
    }

    /**
     * A null student fails the parameter check before any query runs.
     */
    public final void invoke(Student student) {
        int classificationId = this.classId;
        switch (classificationId) {
            case 0:
                Intrinsics.checkNotNullParameter(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
            default:
                Intrinsics.checkNotNullParameter(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
        }
    }
}
