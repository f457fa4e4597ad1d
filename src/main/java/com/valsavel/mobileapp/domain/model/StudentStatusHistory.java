/*
 * Immutable record of one status-history entry made of four nullable strings (time, timeEvent,
 * user, status), passed between Android components as a Parcelable and used as the element type of
 * StudentEarlyRelease's events list. Both writeToParcel and the nested Creator handle the strings
 * in constructor order, so the parcel layout, the constructor and the reads must all stay aligned.
 * equals and hashCode cover all four fields.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class StudentStatusHistory implements Parcelable {
   public static final Parcelable.Creator<StudentStatusHistory> CREATOR = new StudentStatusHistory.Creator();
   private final String status;
   private final String time;
   private final String timeEvent;
   private final String user;

   /**
    * The parameter order time, timeEvent, user, status is also the order used in the parcel.
    */
   public StudentStatusHistory(String time, String timeEvent, String user, String status) {
      this.time = time;
      this.timeEvent = timeEvent;
      this.user = user;
      this.status = status;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StudentStatusHistory)) {
         return false;
      } else {
         StudentStatusHistory history = (StudentStatusHistory)other;
         if(!Checks.areEqual(this.time, history.time)) {
            return false;
         } else if(!Checks.areEqual(this.timeEvent, history.timeEvent)) {
            return false;
         } else if(!Checks.areEqual(this.user, history.user)) {
            return false;
         } else {
            return Checks.areEqual(this.status, history.status);
         }
      }
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTime() {
      return this.time;
   }

   public final String getTimeEvent() {
      return this.timeEvent;
   }

   public final String getUser() {
      return this.user;
   }

   @Override
   public final int hashCode() {
      String value = this.time;
      int statusHash = 0;
      int timeHash;
      if(value == null) {
         timeHash = 0;
      } else {
         timeHash = value.hashCode();
      }

      value = this.timeEvent;
      int timeEventHash;
      if(value == null) {
         timeEventHash = 0;
      } else {
         timeEventHash = value.hashCode();
      }

      value = this.user;
      int userHash;
      if(value == null) {
         userHash = 0;
      } else {
         userHash = value.hashCode();
      }

      value = this.status;
      if(value != null) {
         statusHash = value.hashCode();
      }

      // Each null field counts as 0; for example, only time "a" (hash 97) gives 97*29791 =
      // 2889727, and only status "A" gives 65.
      return ((timeHash * 31 + timeEventHash) * 31 + userHash) * 31 + statusHash;
   }

   @Override
   public final String toString() {
      String time = this.time;
      String timeEvent = this.timeEvent;
      String user = this.user;
      String status = this.status;
      StringBuilder builder = new StringBuilder();
      builder.append("StudentStatusHistory(time=");
      builder.append(time);
      builder.append(", timeEvent=");
      builder.append(timeEvent);
      builder.append(", user=");
      builder.append(user);
      builder.append(", status=");
      builder.append(status);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkNotNullParameter(out, "out");
      // Parcel.writeString accepts null and readString returns it as null, so null fields need no
      // separate marker here.
      out.writeString(this.time);
      out.writeString(this.timeEvent);
      out.writeString(this.user);
      out.writeString(this.status);
   }

   public static final class Creator implements Parcelable.Creator<StudentStatusHistory> {
      @Override
      public final StudentStatusHistory createFromParcel(Parcel parcel) {
         Checks.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the four reads fill time, timeEvent, user
         // and status in the written order; if these reads are split into separate locals, that
         // order must be kept.
         return new StudentStatusHistory(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public final StudentStatusHistory[] newArray(int size) {
         return new StudentStatusHistory[size];
      }
   }
}
