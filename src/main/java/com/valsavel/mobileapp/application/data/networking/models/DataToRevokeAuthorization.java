/*
 * Request body for revoking a driver's authorization for one student, holding a driver id and a
 * student id compared field by field in equals.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import core.Checks;

public final class DataToRevokeAuthorization {

   private final String driverId;
   private final String studentId;

   public DataToRevokeAuthorization(String driverId, String studentId) {
      // Only studentId is null-checked; driverId is stored exactly as passed.
      Checks.checkNotNullParameter(studentId, "studentId");

      this.driverId = driverId;
      this.studentId = studentId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToRevokeAuthorization)) {
         return false;
      } else {
         DataToRevokeAuthorization authorization = (DataToRevokeAuthorization)o;
         if (!Checks.areEqual(this.driverId, authorization.driverId)) {
            return false;
         } else {
            return Checks.areEqual(this.studentId, authorization.studentId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is driverId hash times 31 plus studentId hash, following the field order equals
      // compares.
      return this.driverId.hashCode() * 31 + this.studentId.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToRevokeAuthorization(driverId=" + this.driverId + ", studentId=" + this.studentId + ")";
   }
}
