/*
 * Pairs a student id with the list of days of the week assigned to that student; it is the element
 * type of the list held by DataToSetDays. Neither value is null-checked at construction.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.ArrayList;
import java.util.List;

import core.Checks;

public final class StudentDays {

   private final String studentId;
   private final List<String> daysOfWeek;

   public StudentDays(String studentId, ArrayList daysOfWeek) {
      this.studentId = studentId;
      this.daysOfWeek = daysOfWeek;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof StudentDays)) {
         return false;
      } else {
         StudentDays days = (StudentDays)o;
         if (!Checks.areEqual(this.studentId, days.studentId)) {
            return false;
         } else {
            return Checks.areEqual(this.daysOfWeek, days.daysOfWeek);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is studentId hash times 31 plus the list hash; because List.hashCode depends on
      // element order, the same days listed in a different order usually hash differently.
      return this.studentId.hashCode() * 31 + this.daysOfWeek.hashCode();
   }

   @Override
   public final String toString() {
      return "StudentDays(studentId=" + this.studentId + ", daysOfWeek=" + this.daysOfWeek + ")";
   }
}
