/*
 * Request body identifying one student to remove from one bus by the two ids. Both ids are
 * null-checked in the constructor, so equals and hashCode can rely on them being present.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import core.Checks;

public final class DataToRemoveStudentBus {

   private final String busId;
   private final String studentId;

   public DataToRemoveStudentBus(String busId, String studentId) {
      Checks.checkNotNullParameter(busId, "busId");
      Checks.checkNotNullParameter(studentId, "studentId");

      this.busId = busId;
      this.studentId = studentId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToRemoveStudentBus)) {
         return false;
      } else {
         DataToRemoveStudentBus bus = (DataToRemoveStudentBus)o;
         if (!Checks.areEqual(this.busId, bus.busId)) {
            return false;
         } else {
            return Checks.areEqual(this.studentId, bus.studentId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is busId hash times 31 plus studentId hash; for ids "a" and "b" this gives 97 * 31 +
      // 98 = 3105.
      return this.busId.hashCode() * 31 + this.studentId.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToRemoveStudentBus(busId=" + this.busId + ", studentId=" + this.studentId + ")";
   }
}
