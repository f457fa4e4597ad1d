/*
 * Groups a non-null queue mode with its list of students, as a value compared, hashed and printed
 * over both.
 */
package com.valsavel.mobileapp.domain.model;

import java.util.ArrayList;
import java.util.List;

import core.Checks;

public final class QueueModeStudents {

  private final QueueModeType queueModeType;
  private final List<Student> studentList;

  public QueueModeStudents(QueueModeType queueModeType2, ArrayList arrayList) {
    // Only the mode is checked; the list is stored as given, but hashCode calls its hashCode, so
    // it must be non-null there.
    Checks.checkNotNullParameter(queueModeType2, "queueModeType");
    this.queueModeType = queueModeType2;
    this.studentList = arrayList;
  }

  // The student lists StudentPickupViewModel builds are typed List.
  public QueueModeStudents(QueueModeType queueModeType2, java.util.List list) {
    // Delegates by casting to ArrayList, so the List passed must be an ArrayList or null; any
    // other List type throws ClassCastException.
    this(queueModeType2, (ArrayList) list);
  }

  public final QueueModeType getQueueModeType() {
    return this.queueModeType;
  }

  public final List getStudentList() {
    return this.studentList;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof QueueModeStudents)) {
      return false;
    }
    QueueModeStudents queueModeStudents = (QueueModeStudents) object;
    if (this.queueModeType != queueModeStudents.queueModeType) {
      return false;
    }
    return Checks.areEqual(this.studentList, queueModeStudents.studentList);
  }

  @Override
  public final int hashCode() {
    // Mode hash times 31 plus the list hash; the list hash depends on element order and on each
    // Student's hashCode.
    return this.studentList.hashCode() + (this.queueModeType.hashCode() * 31);
  }

  @Override
  public final String toString() {
    QueueModeType queueModeType2 = this.queueModeType;
    List<Student> list = this.studentList;
    StringBuilder sb = new StringBuilder("QueueModeStudents(queueModeType=");
    sb.append(queueModeType2);
    sb.append(", studentList=");
    sb.append(list);
    sb.append(")");
    return sb.toString();
  }
}
