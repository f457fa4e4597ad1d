/*
 * Login request body holding email, password, a device uuid and a platform string. Platform is not
 * a constructor argument: every instance sets it to ANDROID. Email and uuid are null-checked,
 * while password may be null.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;

import core.Checks;

public final class DataToLogin {

   private final String email;
   private final String password;
   private final String platform;
   private final String uuid;

   public DataToLogin(String email, String password, String uuid) {
      Checks.checkNotNullParameter(email, "email");

      Checks.checkNotNullParameter(uuid, "uuid");

      this.email = email;
      this.password = password;
      this.platform = "ANDROID";
      this.uuid = uuid;
   }

   @Override
   public final int hashCode() {
      // Starts from email hash times 31, folds in password through Logger2.combineHash, then
      // platform (0 when null) times 31, and finally adds the uuid hash without a further
      // multiply.
      int hash = Logger2.combineHash(this.password, this.email.hashCode() * 31, 31);
      hash = (hash + (this.platform == null ? 0 : this.platform.hashCode())) * 31;
      return hash + this.uuid.hashCode();
   }

   @Override
   public final String toString() {
      return Logger2.startBuilder("DataToLogin(email=", this.email, ", password=", this.password, ", platform=").append(this.platform).append(", uuid=").append(this.uuid).append(")").toString();
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToLogin)) {
         return false;
      } else {
         DataToLogin login = (DataToLogin)o;
         if (!Checks.areEqual(this.email, login.email)) {
            return false;
         } else if (!Checks.areEqual(this.password, login.password)) {
            // platform is compared even though the constructor fixes it, keeping equals aligned
            // with hashCode over all four fields.
            return false;
         } else if (!Checks.areEqual(this.platform, login.platform)) {
            return false;
         } else {
            return Checks.areEqual(this.uuid, login.uuid);
         }
      }
   }
}
