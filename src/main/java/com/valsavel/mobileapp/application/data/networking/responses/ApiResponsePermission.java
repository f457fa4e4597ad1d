/*
 * Holds five nullable Boolean switches as an immutable Parcelable value. Each switch is parcelled
 * as an int flag, 0 for null, followed by the value only when it is present. The Creator reads the
 * switches back in field order. Unlike the driver and login responses, this class doesn't extend
 * ApiOperationResponse, and it declares describeContents itself.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class ApiResponsePermission implements Parcelable {
   private final Boolean canDoEarlyRelease;
   private final Boolean canModifyCarpool;
   private final Boolean useBusRostering;
   private final Boolean scheduleDismissalModes;
   private final Boolean useSms;
   /**
    * Android finds this field by the name CREATOR to rebuild instances, so it must keep that name
    * and stay non-null.
    */
   public static final Parcelable.Creator<ApiResponsePermission> CREATOR = new ApiResponsePermission.Creator();

   public final Boolean getCanDoEarlyRelease() {
      return this.canDoEarlyRelease;
   }

   public final Boolean getScheduleDismissalModes() {
      return this.scheduleDismissalModes;
   }

   public final Boolean getUseBusRostering() {
      return this.useBusRostering;
   }

   public final Boolean getUseSms() {
      return this.useSms;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkParameterNotNull(out, "out");
      // The order of these five blocks is the parcel order. createFromParcel reads
      // canDoEarlyRelease first and useSms last, so reordering either side swaps switches.
      Boolean canDoEarlyRelease = this.canDoEarlyRelease;
      // Null becomes a single 0 with no value after it, which keeps three states apart: absent,
      // false and true.
      if (canDoEarlyRelease == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, canDoEarlyRelease);
      }

      Boolean canModifyCarpool = this.canModifyCarpool;
      if (canModifyCarpool == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, canModifyCarpool);
      }

      Boolean useBusRostering = this.useBusRostering;
      if (useBusRostering == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, useBusRostering);
      }

      Boolean scheduleDismissalModes = this.scheduleDismissalModes;
      if (scheduleDismissalModes == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, scheduleDismissalModes);
      }

      Boolean useSms = this.useSms;
      if (useSms == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlagAndBoolean(out, 1, useSms);
      }

   }

   public ApiResponsePermission(Boolean canDoEarlyRelease, Boolean canModifyCarpool, Boolean useBusRostering, Boolean scheduleDismissalModes, Boolean useSms) {
      this.canDoEarlyRelease = canDoEarlyRelease;
      this.canModifyCarpool = canModifyCarpool;
      this.useBusRostering = useBusRostering;
      this.scheduleDismissalModes = scheduleDismissalModes;
      this.useSms = useSms;
   }

   @Override
   public final int describeContents() {
      // A return of 0 declares that the parcel carries no special contents such as file
      // descriptors.
      return 0;
   }

   @Override
   public final int hashCode() {
      Boolean canDoEarlyRelease = this.canDoEarlyRelease;
      // Folds the switches in field order with multiplier 31. Boolean.hashCode is 1231 for true
      // and 1237 for false, so with only scheduleDismissalModes true the result is 1231 * 31 =
      // 38161.
      int result = (canDoEarlyRelease != null ? canDoEarlyRelease.hashCode() : 0) * 31;
      Boolean canModifyCarpool = this.canModifyCarpool;
      result = (result + (canModifyCarpool != null ? canModifyCarpool.hashCode() : 0)) * 31;
      Boolean useBusRostering = this.useBusRostering;
      result = (result + (useBusRostering != null ? useBusRostering.hashCode() : 0)) * 31;
      Boolean scheduleDismissalModes = this.scheduleDismissalModes;
      result = (result + (scheduleDismissalModes != null ? scheduleDismissalModes.hashCode() : 0)) * 31;
      Boolean useSms = this.useSms;
      return result + (useSms != null ? useSms.hashCode() : 0);
   }

   @Override
   public final String toString() {
      Boolean canDoEarlyRelease = this.canDoEarlyRelease;
      Boolean canModifyCarpool = this.canModifyCarpool;
      Boolean useBusRostering = this.useBusRostering;
      Boolean scheduleDismissalModes = this.scheduleDismissalModes;
      Boolean useSms = this.useSms;
      // Concatenation renders null switches as "null", so they read differently from false.
      return "ApiResponsePermission(canDoEarlyRelease=" + canDoEarlyRelease + ", canModifyCarpool=" + canModifyCarpool + ", useBusRostering=" + useBusRostering + ", scheduleDismissalModes=" + scheduleDismissalModes + ", useSms=" + useSms + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponsePermission) {
            ApiResponsePermission permission = (ApiResponsePermission) other;
            // Equality needs all five switches to match, the same fields hashCode combines.
            if (Checks.areEqual(this.canDoEarlyRelease, permission.canDoEarlyRelease) && Checks.areEqual(this.canModifyCarpool, permission.canModifyCarpool) && Checks.areEqual(this.useBusRostering, permission.useBusRostering) && Checks.areEqual(this.scheduleDismissalModes, permission.scheduleDismissalModes) && Checks.areEqual(this.useSms, permission.useSms)) {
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
         return new ApiResponsePermission[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkParameterNotNull(parcel, "parcel");
         // Each argument reads a flag and then, only if the flag is nonzero, a second int where
         // nonzero means true. Left-to-right evaluation keeps the five pairs in field order: the
         // ints 1, 0, 0 give canDoEarlyRelease = false and canModifyCarpool = null.
         return new ApiResponsePermission(parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
      }
   }
}
