package app.dao;

import ch.l_2;

import com.valsavel.mobileapp.domain.model.Student;

import dh.i_2;

import core.a_2;

import qg.m_2;

/**
 * Sets each student's days to the day-status rows stored for that student's id. Each call runs one
 * query.
 */
public final class StudentQueueUpdater extends i_2 implements l_2 {

    // Selects the variant of this shared callback; every variant currently does the same work.
    public final int classId;
    public final StudentDaoImpl owner;

    public StudentQueueUpdater(StudentDaoImpl owner, int classId) {
        super(1);
        this.classId = classId;
        this.owner = owner;
    }

    /**
     * Casts the argument to Student, so another type throws ClassCastException. Always returns
     * m_2.a.
     */
    @Override
    public final Object b(Object p0) {
        int classificationId = this.classId;
        m_2 result = m_2.a;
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
     * Overwrites any days already on the student with the rows read from the table.
     */
    public final void invoke(Student student) {
        int classificationId = this.classId;
        switch (classificationId) {
            case 0:
                a_2.j(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
            case 1:
                a_2.j(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
            default:
                a_2.j(student, "student");
                student.setDays(this.owner.dayStatusRepository.getDayStatusesByStudent(student.getId()));
                break;
        }
    }
}
