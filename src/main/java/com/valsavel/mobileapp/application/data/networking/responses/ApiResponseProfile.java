/*
 * Wraps an optional ApiResponseProfileValue and parcels it inline: a flag int, then, when present,
 * the nested value's own fields written into the same Parcel. The Creator reads the flag and hands
 * the same Parcel to ApiResponseProfileValue.CREATOR, so the nested read continues where the flag
 * left off.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ApiResponseProfile extends ApiOperationResponse implements Parcelable {
   private final ApiResponseProfileValue value;
   public static final Parcelable.Creator<ApiResponseProfile> CREATOR = new ApiResponseProfile.Creator();

   public final ApiResponseProfileValue getValue() {
      return this.value;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      ApiResponseProfileValue value = this.value;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // Writing in place, rather than as a separately tagged parcelable, produces exactly the
         // layout that ApiResponseProfileValue's Creator reads.
         value.writeToParcel(out, flags);
      }

   }

   public ApiResponseProfile(ApiResponseProfileValue value) {
      this.value = value;
   }

   @Override
   public final int hashCode() {
      ApiResponseProfileValue value = this.value;
      // Delegates to the nested value's hash, or 0 when it is absent, matching equals, which
      // compares only that value.
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public final String toString() {
      ApiResponseProfileValue value = this.value;
      return "ApiResponseProfile(value=" + value + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponseProfile) {
            ApiResponseProfile profile = (ApiResponseProfile) other;
            if (Checks.areEqual(this.value, profile.value)) {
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
         return new ApiResponseProfile[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         // Reading the nested value only after a nonzero flag mirrors the lone 0 written for null,
         // so nothing is consumed for an absent value.
         return new ApiResponseProfile(parcel.readInt() != 0 ? (ApiResponseProfileValue) ApiResponseProfileValue.CREATOR.createFromParcel(parcel) : null);
      }
   }
}
