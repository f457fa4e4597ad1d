/*
 * Request body pairing a push-notifications token with the device uuid so both reach the server in
 * one call.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import core.Checks;

public final class DataToSaveToken {

   private final String pushNotificationsToken;

   private final String uuid;

   public DataToSaveToken(String pushNotificationsToken, String uuid) {
      // Only uuid is null-checked; the token is stored as passed.
      Checks.checkNotNullParameter(uuid, "uuid");

      this.pushNotificationsToken = pushNotificationsToken;
      this.uuid = uuid;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToSaveToken)) {
         return false;
      } else {
         DataToSaveToken token = (DataToSaveToken)o;
         if (!Checks.areEqual(this.pushNotificationsToken, token.pushNotificationsToken)) {
            return false;
         } else {
            return Checks.areEqual(this.uuid, token.uuid);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines token hash times 31 with uuid hash, in the same order equals compares the fields.
      return this.pushNotificationsToken.hashCode() * 31 + this.uuid.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToSaveToken(pushNotificationsToken=" + this.pushNotificationsToken + ", uuid=" + this.uuid + ")";
   }
}
