/*
 * Logout request body carrying only the device uuid, which must be non-null at construction.
 * equals and hashCode depend solely on that uuid, and toString passes the prefix, uuid and closing
 * parenthesis to Logger2.concat.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;
import core.Checks;


public final class DataToLogout {

   private final String uuid;

   @Override
   public final String toString() {
      return Logger2.concat("DataToLogout(uuid=", this.uuid, ")");
   }

   public DataToLogout(String uuid) {
      Checks.checkNotNullParameter(uuid, "uuid");

      this.uuid = uuid;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToLogout)) {
         return false;
      } else {
         DataToLogout logout = (DataToLogout)o;
         return Checks.areEqual(this.uuid, logout.uuid);
      }
   }

   @Override
   public final int hashCode() {
      return this.uuid.hashCode();
   }
}
