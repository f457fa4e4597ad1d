/*
 * Parcelable record of one student's queue mode on a schedule: an optional mode, a required
 * Student and a replaceable list of day strings. The student and the day list both take part in
 * equals and hashCode, and the list can be swapped through its setter. writeToParcel writes a mode
 * presence int and name, then the Student's own parcel data, then the string list, and the nested
 * Creator reads in that order.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import core.Checks;

public final class ScheduleQueueModeStudent implements Parcelable {
  public static final Parcelable.Creator<ScheduleQueueModeStudent> CREATOR =
      new ScheduleQueueModeStudent.Creator();
  /**
   * The only mutable field; because hashCode uses it, replacing it changes the hash of an instance
   * already held in a hash-based collection.
   */
  private List<String> daysOfWeek;
  private final QueueModeType queueModeType;
  private final Student student;

  public ScheduleQueueModeStudent(
      QueueModeType queueModeType2, Student student, List list) {
    // Student and day list are required; only the mode may be null.
    Checks.checkNotNullParameter(student, "student");
    Checks.checkNotNullParameter(list, "daysOfWeek");
    this.queueModeType = queueModeType2;
    this.student = student;
    this.daysOfWeek = list;
  }

  public final List getDaysOfWeek() {
    return this.daysOfWeek;
  }

  public final QueueModeType getQueueModeType() {
    return this.queueModeType;
  }

  public final Student getStudent() {
    return this.student;
  }

  public final void setDaysOfWeek(List list) {
    // Keeps the constructor's rule that the day list is never null, which hashCode and
    // writeToParcel rely on.
    Checks.checkNotNullParameter(list, "<set-?>");
    this.daysOfWeek = list;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ScheduleQueueModeStudent)) {
      return false;
    }
    ScheduleQueueModeStudent scheduleQueueModeStudent = (ScheduleQueueModeStudent) obj;
    if (this.queueModeType != scheduleQueueModeStudent.queueModeType) {
      return false;
    }
    if (!Checks.areEqual(this.student, scheduleQueueModeStudent.student)) {
      return false;
    }
    return Checks.areEqual(this.daysOfWeek, scheduleQueueModeStudent.daysOfWeek);
  }

  @Override
  public final int hashCode() {
    QueueModeType queueModeType2 = this.queueModeType;
    // Computes ((modeHash * 31) + studentHash) * 31 + daysHash, with a null mode counting as 0.
    return this.daysOfWeek.hashCode()
        + ((this.student.hashCode() + ((queueModeType2 == null ? 0 : queueModeType2.hashCode()) * 31))
            * 31);
  }

  @Override
  public final String toString() {
    QueueModeType queueModeType2 = this.queueModeType;
    Student student2 = this.student;
    List list = this.daysOfWeek;
    StringBuilder sb = new StringBuilder("ScheduleQueueModeStudent(queueModeType=");
    sb.append(queueModeType2);
    sb.append(", student=");
    sb.append(student2);
    sb.append(", daysOfWeek=");
    sb.append(list);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Checks.checkNotNullParameter(parcel, "out");
    QueueModeType queueModeType2 = this.queueModeType;
    if (queueModeType2 == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeString(queueModeType2.name());
    }
    // The Student is written inline with no presence int, which the constructor's non-null rule
    // makes sufficient.
    this.student.writeToParcel(parcel, i);
    parcel.writeStringList(this.daysOfWeek);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Checks.checkNotNullParameter(parcel, "parcel");
      // Arguments evaluate left to right, so the mode presence int and name, then the Student,
      // then the string list are read in the order they were written.
      return new ScheduleQueueModeStudent(
          parcel.readInt() == 0
              ? null
              : QueueModeType.valueOf(parcel.readString()),
          Student.CREATOR.createFromParcel(parcel),
          parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int i) {
      return new ScheduleQueueModeStudent[i];
    }
  }
}
