/*
 * Holds eight nullable values (five strings, two Booleans and an Integer) as an immutable object
 * that Android can pass between components through a Parcel. writeToParcel flattens the fields in
 * a fixed order, and the nested Creator rebuilds an instance by reading them back in exactly that
 * order, so the two sides must change together. equals, hashCode and toString all cover the same
 * eight fields, so two instances with equal values behave as interchangeable keys.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseDriver extends ApiOperationResponse implements Parcelable {
   private final String id;
   private final String name;
   private final String lastName;
   private final String email;
   private final String phoneNumber;
   /**
    * The three boxed fields may be null, and the parcel code tells null apart from a value with a
    * leading int flag rather than a sentinel value, so false and 0 survive a round trip unchanged.
    */
   private final Boolean allowNotification;
   private final Boolean allowChangePassword;
   private final Integer unreadMessages;
   /**
    * Android finds this public static field by the name CREATOR when it rebuilds instances from a
    * Parcel, so it must keep that name and stay non-null.
    */
   public static final Parcelable.Creator<ApiResponseDriver> CREATOR = new ApiResponseDriver.Creator();

   public final Boolean getAllowChangePassword() {
      return this.allowChangePassword;
   }

   public final Boolean getAllowNotification() {
      return this.allowNotification;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getId() {
      return this.id;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final Integer getUnreadMessages() {
      return this.unreadMessages;
   }

   @Override
   public final String toString() {
      String id = this.id;
      String name = this.name;
      String lastName = this.lastName;
      String email = this.email;
      String phoneNumber = this.phoneNumber;
      Boolean allowNotification = this.allowNotification;
      Boolean allowChangePassword = this.allowChangePassword;
      Integer unreadMessages = this.unreadMessages;
      StringBuilder builder = Logger2.newBuilder("ApiResponseDriver(id=", id, ", name=", name, ", lastName=");
      Logger2.appendAll(builder, lastName, ", email=", email, ", phoneNumber=");
      // StringBuilder.append prints a null Boolean or Integer as "null", so absent values show up
      // literally rather than as false or 0.
      return builder.append(phoneNumber).append(", allowNotification=").append(allowNotification).append(", allowChangePassword=").append(allowChangePassword).append(", unreadMessages=").append(unreadMessages).append(")").toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      // The five strings go first, in the same order the Creator passes them to the constructor;
      // writeString accepts null, so no flag is needed for them.
      out.writeString(this.id);
      out.writeString(this.name);
      out.writeString(this.lastName);
      out.writeString(this.email);
      out.writeString(this.phoneNumber);
      Boolean allowNotification = this.allowNotification;
      // A lone 0 marks null, and the reader then skips the value read, so writing anything after
      // the 0 here would shift every later field.
      if (allowNotification == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, allowNotification);
      }

      Boolean allowChangePassword = this.allowChangePassword;
      if (allowChangePassword == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, allowChangePassword);
      }

      Integer unreadMessages = this.unreadMessages;
      // Same flag scheme for the count: 0 alone for null, otherwise 1 followed by the int value,
      // so 3 unread messages are written as 1 then 3.
      if (unreadMessages == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(unreadMessages);
      }

   }

   public ApiResponseDriver(String id, String name, String lastName, String email, String phoneNumber, Boolean allowNotification, Boolean allowChangePassword, Integer unreadMessages) {
      this.id = id;
      this.name = name;
      this.lastName = lastName;
      this.email = email;
      this.phoneNumber = phoneNumber;
      this.allowNotification = allowNotification;
      this.allowChangePassword = allowChangePassword;
      this.unreadMessages = unreadMessages;
   }

   @Override
   public final int hashCode() {
      String id = this.id;
      // Folds the fields in declaration order with multiplier 31, with null counting as 0. With
      // only unreadMessages = 5 set, every earlier term is 0 and the result is 5. Overflow wraps
      // silently in int arithmetic.
      int result = (id != null ? id.hashCode() : 0) * 31;
      String name = this.name;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      String lastName = this.lastName;
      result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
      String email = this.email;
      result = (result + (email != null ? email.hashCode() : 0)) * 31;
      String phoneNumber = this.phoneNumber;
      result = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
      Boolean allowNotification = this.allowNotification;
      result = (result + (allowNotification != null ? allowNotification.hashCode() : 0)) * 31;
      Boolean allowChangePassword = this.allowChangePassword;
      result = (result + (allowChangePassword != null ? allowChangePassword.hashCode() : 0)) * 31;
      Integer unreadMessages = this.unreadMessages;
      return result + (unreadMessages != null ? unreadMessages.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity comes first; otherwise only another ApiResponseDriver whose eight fields all
      // match is equal, the same fields hashCode combines.
      if (this != other) {
         if (other instanceof ApiResponseDriver) {
            ApiResponseDriver driver = (ApiResponseDriver) other;
            if (Checks.areEqual(this.id, driver.id) && Checks.areEqual(this.name, driver.name) && Checks.areEqual(this.lastName, driver.lastName) && Checks.areEqual(this.email, driver.email) && Checks.areEqual(this.phoneNumber, driver.phoneNumber) && Checks.areEqual(this.allowNotification, driver.allowNotification) && Checks.areEqual(this.allowChangePassword, driver.allowChangePassword) && Checks.areEqual(this.unreadMessages, driver.unreadMessages)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object[] newArray(int size) {
         // Returns an array of the concrete type with every slot null, for callers that read
         // arrays of these objects.
         return new ApiResponseDriver[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         // Java evaluates arguments left to right, so the reads follow writeToParcel exactly: five
         // strings, then for each boxed field a flag int and, only when it is nonzero, the value
         // int. For example, the ints 1, 1 give Boolean.TRUE for allowNotification.
         return new ApiResponseDriver(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
      }
   }
}
