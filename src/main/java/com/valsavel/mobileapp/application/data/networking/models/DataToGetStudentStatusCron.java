/*
 * Wraps the list of per-student status-cron entries for one request and exposes it through
 * getStudents. The list is stored as passed, and equals, hashCode and toString all delegate to it,
 * so two wrappers are equal only when their lists hold equal entries in the same order.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import core.Checks;

public final class DataToGetStudentStatusCron {

   private final List<DataToGetStudentStatusCronStudent> students;

   public final List getStudents() {
      return this.students;
   }

   public DataToGetStudentStatusCron(List students) {
      this.students = students;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToGetStudentStatusCron)) {
         return false;
      } else {
         DataToGetStudentStatusCron cron = (DataToGetStudentStatusCron)o;
         return Checks.areEqual(this.students, cron.students);
      }
   }

   @Override
   public final int hashCode() {
      return this.students.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToGetStudentStatusCron(students=" + this.students + ")";
   }
}
