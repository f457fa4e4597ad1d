/*
 * Sign-up request body with email, first and last name, password, device uuid and a platform
 * string. The constructor sets platform to ANDROID for every instance and requires only email and
 * uuid to be non-null, so names and password may be null. getEmail is the one accessor, and
 * equals, hashCode and toString cover all six fields in the same order.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;

import core.Checks;

public final class DataToSignUp {

   private final String email;
   private final String firstName;
   private final String lastName;
   private final String password;
   private final String platform;
   private final String uuid;

   public DataToSignUp(String email, String firstName, String lastName, String password, String uuid) {
      Checks.checkNotNullParameter(email, "email");
      Checks.checkNotNullParameter(uuid, "uuid");

      this.email = email;
      this.firstName = firstName;
      this.lastName = lastName;
      this.password = password;
      this.platform = "ANDROID";
      this.uuid = uuid;
   }

   public final String getEmail() {
      return this.email;
   }

   @Override
   public final int hashCode() {
      // Begins with email hash times 31, folds firstName, lastName and password through
      // Logger2.combineHash with multiplier 31, then adds platform (0 when null) and multiplies by
      // 31, and ends by adding the uuid hash.
      int hash = Logger2.combineHash(this.firstName, this.email.hashCode() * 31, 31);
      hash = Logger2.combineHash(this.lastName, hash, 31);
      hash = Logger2.combineHash(this.password, hash, 31);
      hash = (hash + (this.platform == null ? 0 : this.platform.hashCode())) * 31;
      return hash + this.uuid.hashCode();
   }

   @Override
   public final String toString() {
      // The string form is built in two Logger2 calls on one builder, after which platform and
      // uuid are appended directly.
      StringBuilder builder = Logger2.startBuilder("DataToSignUp(email=", this.email, ", firstName=", this.firstName, ", lastName=");
      Logger2.appendAll(builder, this.lastName, ", password=", this.password, ", platform=");
      return builder.append(this.platform).append(", uuid=").append(this.uuid).append(")").toString();
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToSignUp)) {
         return false;
      } else {
         DataToSignUp up = (DataToSignUp)o;
         if (!Checks.areEqual(this.email, up.email)) {
            return false;
         } else if (!Checks.areEqual(this.firstName, up.firstName)) {
            return false;
         } else if (!Checks.areEqual(this.lastName, up.lastName)) {
            return false;
         } else if (!Checks.areEqual(this.password, up.password)) {
            return false;
         } else if (!Checks.areEqual(this.platform, up.platform)) {
            return false;
         } else {
            return Checks.areEqual(this.uuid, up.uuid);
         }
      }
   }
}
