/*
 * Request body carrying a single phone number, which must be non-null at construction. Equality,
 * hash and string form all come from that one string; toString passes the prefix, number and
 * closing parenthesis to Logger2.concat.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;
import core.Checks;


public final class DataToSendPhoneNumber {
   private final String phoneNumber;

   @Override
   public final String toString() {
      return Logger2.concat("DataToSendPhoneNumber(phoneNumber=", this.phoneNumber, ")");
   }

   public DataToSendPhoneNumber(String phoneNumber) {
      Checks.checkNotNullParameter(phoneNumber, "phoneNumber");

      this.phoneNumber = phoneNumber;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToSendPhoneNumber)) {
         return false;
      } else {
         DataToSendPhoneNumber number = (DataToSendPhoneNumber)o;
         return Checks.areEqual(this.phoneNumber, number.phoneNumber);
      }
   }

   @Override
   public final int hashCode() {
      return this.phoneNumber.hashCode();
   }
}
