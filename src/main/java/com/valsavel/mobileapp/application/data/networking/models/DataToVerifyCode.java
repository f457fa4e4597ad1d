/*
 * Request body pairing a phone number with the verification code to check for it.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import core.Checks;

public final class DataToVerifyCode {

   private final String phoneNumber;

   private final String verificationCode;

   public DataToVerifyCode(String phoneNumber, String verificationCode) {
      // Only verificationCode is null-checked; phoneNumber is stored as passed.
      Checks.checkNotNullParameter(verificationCode, "verificationCode");

      this.phoneNumber = phoneNumber;
      this.verificationCode = verificationCode;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToVerifyCode)) {
         return false;
      } else {
         DataToVerifyCode code = (DataToVerifyCode)o;
         if (!Checks.areEqual(this.phoneNumber, code.phoneNumber)) {
            return false;
         } else {
            return Checks.areEqual(this.verificationCode, code.verificationCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is phoneNumber hash times 31 plus verificationCode hash, in the same order equals
      // compares them.
      return this.phoneNumber.hashCode() * 31 + this.verificationCode.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToVerifyCode(phoneNumber=" + this.phoneNumber + ", verificationCode=" + this.verificationCode + ")";
   }
}
