/*
 * Holds a nullable list of Student objects and a nullable token as a Parcelable value.
 * writeToParcel emits the list as a flag, an element count and each student's own parcel form,
 * then the token. The Creator rebuilds the list with Student.CREATOR and reads the token last. The
 * constructor takes the token before the list, the opposite of the parcel order.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseProfileValue implements Parcelable {
   private final List<Student> students;
   private final java.lang.String token;
   public static final Parcelable.Creator<ApiResponseProfileValue> CREATOR = new ApiResponseProfileValue.Creator();

   /**
    * Returns the stored list itself, typed as a raw List, so callers see, and can change, the same
    * instance held here.
    */
   public final List getStudents() {
      return this.students;
   }

   public final java.lang.String getToken() {
      return this.token;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      List<Student> students = this.students;
      if (students == null) {
         out.writeInt(0);
      } else {
         // The reader expects a nonzero flag and then the element count before any student; it
         // uses the count to size the list and to end its loop.
         Iterator iterator = Logger2.writeFlagAndSize(out, 1, students);

         while(iterator.hasNext()) {
            Student student = (Student) iterator.next();
            // Each student writes its own fields in place, and a null element would throw here.
            student.writeToParcel(out, flags);
         }
      }

      out.writeString(this.token);
   }

   /**
    * Takes the token first and the students second, while the fields and the parcel keep students
    * first.
    */
   public ApiResponseProfileValue(java.lang.String token, ArrayList students) {
      this.students = students;
      this.token = token;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final int hashCode() {
      List<Student> students = this.students;
      // List hashes depend on element order, so the same students in a different order give a
      // different hash.
      int result = (students != null ? students.hashCode() : 0) * 31;
      java.lang.String token = this.token;
      return result + (token != null ? token.hashCode() : 0);
   }

   @Override
   public final String toString() {
      List students = this.students;
      java.lang.String token = this.token;
      return "ApiResponseProfileValue(students=" + students + ", token=" + token + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponseProfileValue) {
            ApiResponseProfileValue value = (ApiResponseProfileValue) other;
            if (Checks.areEqual(this.students, value.students) && Checks.areEqual(this.token, value.token)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object[] newArray(int size) {
         return new ApiResponseProfileValue[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         ArrayList students;
         if (parcel.readInt() == 0) {
            students = null;
         } else {
            // A negative size makes the ArrayList constructor throw IllegalArgumentException. A
            // size of zero yields an empty list rather than null, which keeps an empty list
            // distinct from a missing one.
            int size = parcel.readInt();
            students = new ArrayList<>(size);
            // each step reads one student into the list and yields the next index
            for (int index = 0; index != size; index = Logger2.readAndAdd(Student.CREATOR, parcel, students, index, 1)) {
            }
         }

         // readString runs only after the loop, so the token is read after all students, matching
         // writeToParcel.
         return new ApiResponseProfileValue(parcel.readString(), students);
      }
   }
}
