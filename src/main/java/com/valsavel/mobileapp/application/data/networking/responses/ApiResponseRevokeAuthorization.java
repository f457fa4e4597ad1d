/*
 * Holds a nullable status code and a nullable Boolean result, with value-based equals, hashCode
 * and toString; it isn't Parcelable and exposes only getters.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import core.Checks;

public final class ApiResponseRevokeAuthorization {
   private Integer statusCode;
   private Boolean value;

   public final Integer getStatusCode() {
      return this.statusCode;
   }

   public final Boolean getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponseRevokeAuthorization) {
            ApiResponseRevokeAuthorization authorization = (ApiResponseRevokeAuthorization) other;
            // Both fields must match for equality, the same two fields hashCode combines.
            if (Checks.areEqual(this.statusCode, authorization.statusCode) && Checks.areEqual(this.value, authorization.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      Integer statusCode = this.statusCode;
      // With statusCode 200 and value true, the hash is 200 * 31 + 1231 = 7431; a null field
      // counts as 0.
      int result = (statusCode != null ? statusCode.hashCode() : 0) * 31;
      Boolean value = this.value;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public final String toString() {
      Integer statusCode = this.statusCode;
      Boolean value = this.value;
      return "ApiResponseRevokeAuthorization(statusCode=" + statusCode + ", value=" + value + ")";
   }
}
