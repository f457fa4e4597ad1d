/*
 * Parcelable grouping of an optional queue mode with a list of ScheduleQueueModeStudent entries.
 * The mode is parcelled by enum name behind a presence int, and the list as a count followed by
 * each entry's own parcel data. The nested Creator reads back in the same order and rebuilds the
 * mode with valueOf. equals, hashCode and toString cover both fields.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class ScheduleQueueMode implements Parcelable {
  public static final Parcelable.Creator<ScheduleQueueMode> CREATOR = new ScheduleQueueMode.Creator();
  private final QueueModeType queueModeType;
  private final List<ScheduleQueueModeStudent> scheduleQueueModeStudentList;

  /**
   * The mode may be null but the list must not be: hashCode and writeToParcel call methods on it
   * without a null check.
   */
  public ScheduleQueueMode(QueueModeType queueModeType2, ArrayList arrayList) {
    this.queueModeType = queueModeType2;
    this.scheduleQueueModeStudentList = arrayList;
  }

  // The student lists StudentPickupViewModel builds are typed List.
  public ScheduleQueueMode(QueueModeType queueModeType2, java.util.List list) {
    // Casts to ArrayList, so callers must pass an ArrayList or null; any other List type throws
    // ClassCastException.
    this(queueModeType2, (ArrayList) list);
  }

  public final QueueModeType getQueueModeType() {
    return this.queueModeType;
  }

  public final List getScheduleQueueModeStudentList() {
    return this.scheduleQueueModeStudentList;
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
    if (!(obj instanceof ScheduleQueueMode)) {
      return false;
    }
    ScheduleQueueMode scheduleQueueMode = (ScheduleQueueMode) obj;
    // Enum identity comparison, which is also true when both modes are null.
    if (this.queueModeType != scheduleQueueMode.queueModeType) {
      return false;
    }
    return Checks.areEqual(
        this.scheduleQueueModeStudentList, scheduleQueueMode.scheduleQueueModeStudentList);
  }

  @Override
  public final int hashCode() {
    QueueModeType queueModeType2 = this.queueModeType;
    return this.scheduleQueueModeStudentList.hashCode()
        + ((queueModeType2 == null ? 0 : queueModeType2.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    QueueModeType queueModeType2 = this.queueModeType;
    List<ScheduleQueueModeStudent> list = this.scheduleQueueModeStudentList;
    StringBuilder sb = new StringBuilder("ScheduleQueueMode(queueModeType=");
    sb.append(queueModeType2);
    sb.append(", scheduleQueueModeStudentList=");
    sb.append(list);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Checks.checkNotNullParameter(parcel, "out");
    QueueModeType queueModeType2 = this.queueModeType;
    // Writing the name rather than the ordinal lets valueOf find the constant on read even if
    // constants are reordered, as long as none is renamed.
    if (queueModeType2 == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeString(queueModeType2.name());
    }
    List<ScheduleQueueModeStudent> list = this.scheduleQueueModeStudentList;
    // Size first, then each entry, with no presence int for the list; for example two students
    // give 2 followed by both students' parcel data.
    parcel.writeInt(list.size());
    Iterator it = list.iterator();
    while (it.hasNext()) {
      ((ScheduleQueueModeStudent) it.next()).writeToParcel(parcel, i);
    }
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Checks.checkNotNullParameter(parcel, "parcel");
      QueueModeType queueModeType2 = null;
      if (parcel.readInt() != 0) {
        // valueOf throws IllegalArgumentException if the name matches no current constant.
        queueModeType2 = QueueModeType.valueOf(parcel.readString());
      }
      int readInt = parcel.readInt();
      ArrayList arrayList = new ArrayList(readInt);
      int i = 0;
      // Runs until the index returned by readIntoList equals the count; a count of 0 leaves the
      // list empty.
      while (i != readInt) {
        i =
            Logger2.readIntoList(
                ScheduleQueueModeStudent.CREATOR, parcel, arrayList, i, 1);
      }
      return new ScheduleQueueMode(queueModeType2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
      return new ScheduleQueueMode[i];
    }
  }
}
