/*
 * Pairs a student id with a ModeCronType as one entry of a status-cron request. Both values must
 * be non-null at construction, which lets hashCode dereference them directly.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import com.valsavel.mobileapp.domain.model.ModeCronType;

import core.Checks;

public final class DataToGetStudentStatusCronStudent {

   private final String studentId;
   private final ModeCronType mode;

   public final String getStudentId() {
      return this.studentId;
   }

   public DataToGetStudentStatusCronStudent(String studentId, ModeCronType mode) {
      Checks.checkNotNullParameter(studentId, "studentId");
      Checks.checkNotNullParameter(mode, "mode");

      this.studentId = studentId;
      this.mode = mode;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToGetStudentStatusCronStudent)) {
         return false;
      } else {
         DataToGetStudentStatusCronStudent student = (DataToGetStudentStatusCronStudent)o;
         // The id goes through Checks.areEqual, while the enum mode is compared by reference,
         // which matches equality for enum constants.
         return !Checks.areEqual(this.studentId, student.studentId) ? false : this.mode == student.mode;
      }
   }

   @Override
   public final int hashCode() {
      // Hash is studentId hash times 31 plus mode hash, in the same field order equals uses.
      return this.studentId.hashCode() * 31 + this.mode.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToGetStudentStatusCronStudent(studentId=" + this.studentId + ", mode=" + this.mode + ")";
   }
}
