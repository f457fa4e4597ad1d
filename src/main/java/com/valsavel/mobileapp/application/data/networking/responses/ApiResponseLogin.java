/*
 * Wraps a single nullable token string as a Parcelable response; the parcel layout is that one
 * string, which writeToParcel writes and the Creator reads back.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import helpers.Logger2;
import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;


public final class ApiResponseLogin extends ApiOperationResponse implements Parcelable {
   private final String token;
   public static final Parcelable.Creator<ApiResponseLogin> CREATOR = new ApiResponseLogin.Creator();

   public final String getToken() {
      return this.token;
   }

   @Override
   public final String toString() {
      return Logger2.concat("ApiResponseLogin(token=", this.token, ")");
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      // writeString accepts null, so a missing token round-trips as null without a flag.
      out.writeString(this.token);
   }

   public ApiResponseLogin(String token) {
      this.token = token;
   }

   @Override
   public final int hashCode() {
      String token = this.token;
      // A null token hashes to 0; otherwise the result is the String hash, matching equals, which
      // compares only the token.
      return token != null ? token.hashCode() : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponseLogin) {
            ApiResponseLogin login = (ApiResponseLogin) other;
            if (Checks.areEqual(this.token, login.token)) {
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
         return new ApiResponseLogin[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         // Reads the single string written by writeToParcel; adding a field means changing both
         // sides in the same order.
         return new ApiResponseLogin(parcel.readString());
      }
   }
}
