/*
 * Immutable model of one student's early-release record: three strings plus an optional list of
 * StudentStatusHistory entries, read through getters and passed between Android components as a
 * Parcelable. writeToParcel and the nested Creator must use the same field order (studentId,
 * studentName, status, then the events list), because a Parcel stores values by position, not by
 * name. Each event is written and read by StudentStatusHistory's own parcel code. equals and
 * hashCode both cover all four fields, so records that match field by field behave as the same key
 * in hashed collections.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class StudentEarlyRelease implements Parcelable {
   /**
    * Android looks this field up by name when unparcelling, so it has to stay public, static and
    * named CREATOR.
    */
   public static final Parcelable.Creator<StudentEarlyRelease> CREATOR = new StudentEarlyRelease.Creator();
   private final List<StudentStatusHistory> events;
   private final String status;
   private final String studentId;
   private final String studentName;

   public StudentEarlyRelease(String studentId, String studentName, String status, List<StudentStatusHistory> events) {
      this.studentId = studentId;
      this.studentName = studentName;
      this.status = status;
      // The list reference is stored as given, so a caller that later changes that list also
      // changes this record's equals and hashCode results.
      this.events = events;
   }

   public final List<StudentStatusHistory> getEvents() {
      return this.events;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getStudentId() {
      return this.studentId;
   }

   public final String getStudentName() {
      return this.studentName;
   }

   @Override
   public final String toString() {
      String studentId = this.studentId;
      String studentName = this.studentName;
      String status = this.status;
      List<StudentStatusHistory> events = this.events;
      return Logger2.startBuilder("StudentEarlyRelease(studentId=", studentId, ", studentName=", studentName, ", status=")
            .append(status).append(", events=").append(events).append(")").toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkNotNullParameter(out, "out");
      out.writeString(this.studentId);
      out.writeString(this.studentName);
      out.writeString(this.status);
      List<StudentStatusHistory> events = this.events;
      // A null list is written as a single 0; Creator reads that 0 back as null rather than an
      // empty list, so null and empty stay distinct after a round trip.
      if(events == null) {
         out.writeInt(0);
      } else {
         // Creator expects a nonzero marker and then the element count before the elements, and
         // the returned iterator walks the events so each one writes its four strings in turn.
         Iterator iterator = Logger2.writeListHeader(out, 1, events);

         while(iterator.hasNext()) {
            ((StudentStatusHistory)iterator.next()).writeToParcel(out, flags);
         }
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StudentEarlyRelease)) {
         return false;
      } else {
         StudentEarlyRelease release = (StudentEarlyRelease)other;
         if(!Checks.areEqual(this.studentId, release.studentId)) {
            return false;
         } else if(!Checks.areEqual(this.studentName, release.studentName)) {
            return false;
         } else if(!Checks.areEqual(this.status, release.status)) {
            return false;
         } else {
            return Checks.areEqual(this.events, release.events);
         }
      }
   }

   @Override
   public final int hashCode() {
      String studentId = this.studentId;
      // Fields are combined in declaration order with multiplier 31, and null counts as 0; for
      // example, three null strings and an empty events list (whose hashCode is 1) give 1.
      int hash = (studentId == null ? 0 : studentId.hashCode()) * 31;
      String studentName = this.studentName;
      hash = (hash + (studentName == null ? 0 : studentName.hashCode())) * 31;
      String status = this.status;
      hash = (hash + (status == null ? 0 : status.hashCode())) * 31;
      List<StudentStatusHistory> events = this.events;
      return hash + (events != null ? events.hashCode() : 0);
   }

   public static final class Creator implements Parcelable.Creator<StudentEarlyRelease> {
      @Override
      public final StudentEarlyRelease createFromParcel(Parcel parcel) {
         Checks.checkNotNullParameter(parcel, "parcel");
         String studentId = parcel.readString();
         String studentName = parcel.readString();
         String status = parcel.readString();
         StudentStatusHistory item;
         ArrayList events;
         // The reads mirror writeToParcel step for step, and a 0 marker here means the events list
         // was written as null.
         if(parcel.readInt() == 0) {
            events = null;
         } else {
            int size = parcel.readInt();
            events = new ArrayList(size);

            // Each StudentStatusHistory reads its four strings from the current parcel position,
            // so the elements come back in the order they were written.
            for(int index = 0; index != size; ++index) {
               item = (StudentStatusHistory)StudentStatusHistory.CREATOR.createFromParcel(parcel);
               events.add(item);
            }
         }

         return new StudentEarlyRelease(studentId, studentName, status, events);
      }

      @Override
      public final StudentEarlyRelease[] newArray(int size) {
         return new StudentEarlyRelease[size];
      }
   }
}
