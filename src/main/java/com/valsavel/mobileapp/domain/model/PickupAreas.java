/*
 * Parcelable pickup area: an id, a list of Coordinate points, an action string and a nullable
 * inside flag, each of which may be null. The inside flag is the only mutable state and every
 * accessor pair here (isInside, enabled, inside, selected) reads or writes that one field, so a
 * change through any of them shows through all. writeToParcel and the nested Creator share one
 * order: id, list presence with size and elements, action, then a flag presence int and its value.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class PickupAreas implements Parcelable {
  public static final Parcelable.Creator<PickupAreas> CREATOR = new PickupAreas.Creator();
  private final String areaAction;
  private final List<Coordinate> coordinates;
  private final String id;
  /**
   * Part of equals and hashCode, so changing it after an instance is placed in a hash set or used
   * as a map key changes its hash.
   */
  private Boolean isInside;

  /**
   * The inside flag comes first and the action third, unlike field order; the list reference is
   * stored as passed.
   */
  public PickupAreas(Boolean bool, String str, String str2, ArrayList arrayList) {
    this.id = str;
    this.coordinates = arrayList;
    this.areaAction = str2;
    this.isInside = bool;
  }

  public final String getAreaAction() {
    return this.areaAction;
  }

  public final List getCoordinates() {
    return this.coordinates;
  }

  public final String getId() {
    return this.id;
  }

  public final Boolean getIsInside() {
    return this.isInside;
  }

  public final void setIsInside(Boolean bool) {
    this.isInside = bool;
  }

  // The inside flag under the name the cron sync uses.
  public final Boolean getEnabled() {
    return this.isInside;
  }

  public final void setEnabled(Boolean bool) {
    this.isInside = bool;
  }

  // The id and inside flag under the names the analytics logger reads.
  public final String getAreaId() {
    return this.id;
  }

  public final Boolean getInside() {
    return this.isInside;
  }

  // The area the user is inside is the one the dismissal retry loop sends.
  public final Boolean getSelected() {
    return this.isInside;
  }

  public final void setInside(Boolean bool) {
    this.isInside = bool;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Checks.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.id);
    List<Coordinate> list = this.coordinates;
    // A null list is written as a single 0, and the reader then leaves the list null, so null and
    // empty lists stay distinct after a round trip.
    if (list == null) {
      parcel.writeInt(0);
    } else {
      // writes the presence flag and the list size, then yields the elements to write
      Iterator it = Logger2.beginListWrite(parcel, 1, list);
      while (it.hasNext()) {
        ((Coordinate) it.next()).writeToParcel(parcel, i);
      }
    }
    parcel.writeString(this.areaAction);
    Boolean bool = this.isInside;
    // A null flag is written as one 0 int; otherwise a 1 is followed by the boolean, which the
    // reader takes as a second int.
    if (bool == null) {
      parcel.writeInt(0);
      return;
    }
    Logger2.writeBoolean(parcel, 1, bool);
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
    if (!(obj instanceof PickupAreas)) {
      return false;
    }
    PickupAreas pickupAreas = (PickupAreas) obj;
    if (!Checks.areEqual(this.id, pickupAreas.id)) {
      return false;
    }
    if (!Checks.areEqual(this.coordinates, pickupAreas.coordinates)) {
      return false;
    }
    if (!Checks.areEqual(this.areaAction, pickupAreas.areaAction)) {
      return false;
    }
    return Checks.areEqual(this.isInside, pickupAreas.isInside);
  }

  @Override
  public final int hashCode() {
    String idValue = this.id;
    int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
    List<Coordinate> list = this.coordinates;
    int i = 0;
    // Standard 31-multiplier chain over id, coordinates, areaAction and isInside in that order,
    // each null contributing 0; the list's hash depends on element order.
    int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
    String str = this.areaAction;
    int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
    Boolean bool = this.isInside;
    if (bool != null) {
      i = bool.hashCode();
    }
    return hashCode3 + i;
  }

  @Override
  public final String toString() {
    String str = this.id;
    List<Coordinate> list = this.coordinates;
    String str2 = this.areaAction;
    Boolean bool = this.isInside;
    StringBuilder sb = new StringBuilder("PickupAreas(id=");
    sb.append(str);
    sb.append(", coordinates=");
    sb.append(list);
    sb.append(", areaAction=");
    sb.append(str2);
    sb.append(", isInside=");
    sb.append(bool);
    sb.append(")");
    return sb.toString();
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Checks.checkNotNullParameter(parcel, "parcel");
      String readString = parcel.readString();
      ArrayList arrayList = null;
      // Reads mirror the write order exactly; a 0 presence int leaves the list null, otherwise the
      // next int is the element count.
      if (parcel.readInt() != 0) {
        int readInt = parcel.readInt();
        arrayList = new ArrayList(readInt);
        int i = 0;
        // Runs until the index returned by readIntoList reaches the stored count, so a count of 0
        // reads no elements.
        while (i != readInt) {
          i = Logger2.readIntoList(Coordinate.CREATOR, parcel, arrayList, i, 1);
        }
      }
      String readString2 = parcel.readString();
      Boolean bool = null;
      if (parcel.readInt() != 0) {
        // After a non-zero presence int, any non-zero second int becomes true and 0 becomes false.
        bool = Boolean.valueOf(parcel.readInt() != 0);
      }
      // Constructor order is flag, id, action, list, which differs from the read order above.
      return new PickupAreas(bool, readString, readString2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
      return new PickupAreas[i];
    }
  }
}
