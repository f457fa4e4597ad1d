/*
 * Pairs a nullable result-code enum constant with a nullable message and makes the pair
 * Parcelable. The code travels as a flag int plus the constant's name, and the Creator turns the
 * name back into the constant with valueOf. The enum's constant names are therefore part of the
 * parcel format.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ApiResponsePhoneCode implements Parcelable {
   private final ResultCodePhoneValidation resultCode;
   private final java.lang.String resultMessage;
   public static final Parcelable.Creator<ApiResponsePhoneCode> CREATOR = new ApiResponsePhoneCode.Creator();

   public final ResultCodePhoneValidation getResultCode() {
      return this.resultCode;
   }

   public final java.lang.String getResultMessage() {
      return this.resultMessage;
   }

   public ApiResponsePhoneCode(ResultCodePhoneValidation resultCode, java.lang.String resultMessage) {
      this.resultCode = resultCode;
      this.resultMessage = resultMessage;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponsePhoneCode) {
            ApiResponsePhoneCode code = (ApiResponsePhoneCode) other;
            // Enum constants are single instances, so a reference comparison is enough for
            // resultCode; the message goes through Checks.areEqual.
            if (this.resultCode == code.resultCode && Checks.areEqual(this.resultMessage, code.resultMessage)) {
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
      ResultCodePhoneValidation resultCode = this.resultCode;
      int result = (resultCode != null ? resultCode.hashCode() : 0) * 31;
      java.lang.String resultMessage = this.resultMessage;
      return result + (resultMessage != null ? resultMessage.hashCode() : 0);
   }

   @Override
   public final String toString() {
      ResultCodePhoneValidation resultCode = this.resultCode;
      java.lang.String resultMessage = this.resultMessage;
      return "ApiResponsePhoneCode(resultCode=" + resultCode + ", resultMessage=" + resultMessage + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      ResultCodePhoneValidation resultCode = this.resultCode;
      if (resultCode == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // Writes the constant's name rather than its ordinal; valueOf on the read side throws
         // IllegalArgumentException if that name no longer matches a constant.
         out.writeString(resultCode.name());
      }

      // The message follows the optional code and is written even when it is null.
      out.writeString(this.resultMessage);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object[] newArray(int size) {
         return new ApiResponsePhoneCode[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         // Reads the flag first and the name only when the flag is nonzero, then the message,
         // matching the write order above.
         return new ApiResponsePhoneCode(parcel.readInt() != 0 ? ResultCodePhoneValidation.valueOf(parcel.readString()) : null, parcel.readString());
      }
   }
}
