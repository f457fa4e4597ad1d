/*
 * Request body carrying a list of StudentDays entries, each pairing a student with days of the
 * week. The ArrayList is stored without a null check, and equals, hashCode and toString delegate
 * to it, so entry order matters for equality.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.ArrayList;
import java.util.List;

import core.Checks;

public final class DataToSetDays {

   private final List<StudentDays> students;

   public DataToSetDays(ArrayList students) {
      this.students = students;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToSetDays)) {
         return false;
      } else {
         DataToSetDays days = (DataToSetDays)o;
         return Checks.areEqual(this.students, days.students);
      }
   }

   @Override
   public final int hashCode() {
      return this.students.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToSetDays(students=" + this.students + ")";
   }
}
