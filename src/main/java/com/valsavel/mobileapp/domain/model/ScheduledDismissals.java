/*
 * Parcelable schedule entry linking a queue mode to a list of day strings, both optional. The day
 * list can be replaced through its setter and is returned by two getters that hand back the same
 * reference. The parcel holds the string list first, then a presence int and the mode's enum name,
 * and the Creator reads in that order.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import core.Checks;

public final class ScheduledDismissals implements Parcelable {
  public static final Parcelable.Creator<ScheduledDismissals> CREATOR = new ScheduledDismissals.Creator();
  private List<String> daysOfWeek;
  private final QueueModeType mode;

  /**
   * Parameters arrive as mode then list, the reverse of field and parcel order; the list reference
   * is stored as given.
   */
  public ScheduledDismissals(QueueModeType queueModeType, ArrayList arrayList) {
    this.daysOfWeek = arrayList;
    this.mode = queueModeType;
  }

  public final List getDaysOfWeek() {
    return this.daysOfWeek;
  }

  /** The weekday names, typed for the remove-for-today check. */
  public final List<String> getDays() {
    return this.daysOfWeek;
  }

  public final QueueModeType getMode() {
    return this.mode;
  }

  public final void setDaysOfWeek(List list) {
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
    if (!(obj instanceof ScheduledDismissals)) {
      return false;
    }
    ScheduledDismissals scheduledDismissals = (ScheduledDismissals) obj;
    if (!Checks.areEqual(this.daysOfWeek, scheduledDismissals.daysOfWeek)) {
      return false;
    }
    // Enum identity comparison, true also when both modes are null.
    return this.mode == scheduledDismissals.mode;
  }

  @Override
  public final int hashCode() {
    List list = this.daysOfWeek;
    int i = 0;
    // Day list hash times 31 plus mode hash, nulls contributing 0; for example a null list with a
    // null mode hashes to 0.
    int hashCode = (list == null ? 0 : list.hashCode()) * 31;
    QueueModeType queueModeType = this.mode;
    if (queueModeType != null) {
      i = queueModeType.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public final String toString() {
    List list = this.daysOfWeek;
    QueueModeType queueModeType = this.mode;
    StringBuilder sb = new StringBuilder("ScheduledDismissals(daysOfWeek=");
    sb.append(list);
    sb.append(", mode=");
    sb.append(queueModeType);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Checks.checkNotNullParameter(parcel, "out");
    // writeStringList writes a length of -1 for a null list, and createStringArrayList turns that
    // back into null on read, so a null list survives the round trip.
    parcel.writeStringList(this.daysOfWeek);
    QueueModeType queueModeType = this.mode;
    if (queueModeType == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeString(queueModeType.name());
    }
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Checks.checkNotNullParameter(parcel, "parcel");
      ArrayList<String> createStringArrayList = parcel.createStringArrayList();
      // valueOf throws IllegalArgumentException for a name that matches no current constant.
      QueueModeType valueOf =
          parcel.readInt() == 0 ? null : QueueModeType.valueOf(parcel.readString());
      return new ScheduledDismissals(valueOf, createStringArrayList);
    }

    @Override
    public final Object[] newArray(int i) {
      return new ScheduledDismissals[i];
    }
  }
}
