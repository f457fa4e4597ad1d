/*
 * Immutable model of a student's school area: an id, a nullable pickup-enabled flag, and nullable
 * lists of Geofence and PickupAreas, passed between Android components as a Parcelable. The
 * nullable Boolean and both lists are each written behind an int marker so that null survives the
 * round trip, and the nested Creator must read the fields in exactly the order writeToParcel
 * writes them. Geofence and PickupAreas items write and read their own parcel data. equals and
 * hashCode cover the same four fields in constructor order.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class StudentSchoolArea implements Parcelable {
   /**
    * Android finds this field by name when unparcelling, so it must stay public, static and named
    * CREATOR.
    */
   public static final Parcelable.Creator<StudentSchoolArea> CREATOR = new StudentSchoolArea.Creator();
   private final String id;
   private final List<Geofence> geofences;
   private final Boolean pickupAreaEnabled;
   private final List<PickupAreas> pickupAreas;

   public StudentSchoolArea(String id, Boolean pickupAreaEnabled, List<Geofence> geofences, List<PickupAreas> pickupAreas) {
      this.id = id;
      this.pickupAreaEnabled = pickupAreaEnabled;
      this.geofences = geofences;
      this.pickupAreas = pickupAreas;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StudentSchoolArea)) {
         return false;
      } else {
         StudentSchoolArea area = (StudentSchoolArea)other;
         if(!Checks.areEqual(this.id, area.id)) {
            return false;
         } else if(!Checks.areEqual(this.pickupAreaEnabled, area.pickupAreaEnabled)) {
            return false;
         } else if(!Checks.areEqual(this.geofences, area.geofences)) {
            return false;
         } else {
            return Checks.areEqual(this.pickupAreas, area.pickupAreas);
         }
      }
   }

   public final List<Geofence> getGeofences() {
      return this.geofences;
   }

   public final Boolean getPickupAreaEnabled() {
      return this.pickupAreaEnabled;
   }

   /**
    * getEnabled, getAreaEnabled and getPickupAreaEnabled all return this same pickupAreaEnabled
    * field; no separate flag backs any of them.
    */
   public final Boolean getEnabled() {
      return this.pickupAreaEnabled;
   }

   public final Boolean getAreaEnabled() {
      return this.pickupAreaEnabled;
   }

   // The same flag under the name the analytics logger reads.
   public final Boolean getPickupAreaFlag() {
      return this.pickupAreaEnabled;
   }

   public final List<PickupAreas> getPickupAreas() {
      return this.pickupAreas;
   }

   @Override
   public final int hashCode() {
      String id = this.id;
      int pickupAreasHash = 0;
      int hash;
      if(id == null) {
         hash = 0;
      } else {
         hash = id.hashCode();
      }

      // The id hash is saved here, and the variable hash is then reused for the flag's hash.
      int idPart = hash * 31;
      Boolean pickupAreaEnabled = this.pickupAreaEnabled;
      if(pickupAreaEnabled == null) {
         hash = 0;
      } else {
         hash = pickupAreaEnabled.hashCode();
      }

      List<Geofence> geofences = this.geofences;
      int geofencesHash;
      if(geofences == null) {
         geofencesHash = 0;
      } else {
         geofencesHash = geofences.hashCode();
      }

      List<PickupAreas> pickupAreas = this.pickupAreas;
      if(pickupAreas != null) {
         pickupAreasHash = pickupAreas.hashCode();
      }

      // Expanded, this is ((id*31 + flag)*31 + geofences)*31 + pickupAreas, with each null as 0;
      // for example, only id "a" (hash 97) gives 97*29791 = 2889727.
      return ((idPart + hash) * 31 + geofencesHash) * 31 + pickupAreasHash;
   }

   @Override
   public final String toString() {
      String id = this.id;
      Boolean pickupAreaEnabled = this.pickupAreaEnabled;
      List geofences = this.geofences;
      List pickupAreas = this.pickupAreas;
      StringBuilder builder = new StringBuilder();
      builder.append("StudentSchoolArea(id=");
      builder.append(id);
      builder.append(", pickupAreaEnabled=");
      builder.append(pickupAreaEnabled);
      builder.append(", geofences=");
      builder.append(geofences);
      builder.append(", pickupAreas=");
      builder.append(pickupAreas);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      Boolean pickupAreaEnabled = this.pickupAreaEnabled;
      Iterator iterator;
      // The nullable Boolean gets a marker int, 0 for null; otherwise Creator expects a nonzero
      // marker followed by an int that is nonzero for true.
      if(pickupAreaEnabled == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlaggedBoolean(out, 1, pickupAreaEnabled);
      }

      List geofences = this.geofences;
      Geofence geofence;
      // Both lists use the same layout: 0 for null, or a nonzero marker, then the count, then each
      // element's own parcel data.
      if(geofences == null) {
         out.writeInt(0);
      } else {
         iterator = Logger2.writeListHeader(out, 1, geofences);

         while(iterator.hasNext()) {
            geofence = (Geofence)iterator.next();
            geofence.writeToParcel(out, flags);
         }
      }

      List pickupAreas = this.pickupAreas;
      if(pickupAreas == null) {
         out.writeInt(0);
      } else {
         iterator = Logger2.writeListHeader(out, 1, pickupAreas);

         while(iterator.hasNext()) {
            PickupAreas pickupArea = (PickupAreas)iterator.next();
            pickupArea.writeToParcel(out, flags);
         }
      }

   }

   public static final class Creator implements Parcelable.Creator<StudentSchoolArea> {
      @Override
      public final StudentSchoolArea createFromParcel(Parcel parcel) {
         Checks.checkNotNullParameter(parcel, "parcel");
         String id = parcel.readString();
         // Reads must follow the written order (id, flag, geofences, pickup areas), because
         // reading one value out of place shifts every value after it.
         int number = parcel.readInt();
         // list starts as null so that a 0 geofence marker leaves geofences null.
         Object list = null;
         Boolean pickupAreaEnabled;
         if(number == 0) {
            pickupAreaEnabled = null;
         } else {
            // The second int holds the stored value, and any nonzero int reads as true.
            pickupAreaEnabled = Boolean.valueOf(parcel.readInt() != 0);
         }

         ArrayList geofences;
         if(parcel.readInt() == 0) {
            geofences = (ArrayList)list;
         } else {
            int geofenceCount = parcel.readInt();
            list = new ArrayList(geofenceCount);

            for(number = 0; number != geofenceCount; ++number) {
               Geofence geofence = (Geofence)Geofence.CREATOR.createFromParcel(parcel);
               ((ArrayList)list).add(geofence);
            }

            geofences = (ArrayList)list;
         }

         // list is reused for the pickup areas only after geofences has taken its own reference,
         // so resetting it here does not change geofences.
         if(parcel.readInt() == 0) {
            list = null;
         } else {
            int pickupAreaCount = parcel.readInt();
            list = new ArrayList(pickupAreaCount);

            // number no longer holds the flag marker at this point, so it is reused as the loop
            // counter.
            for(number = 0; number != pickupAreaCount; ++number) {
               PickupAreas pickupArea = (PickupAreas)PickupAreas.CREATOR.createFromParcel(parcel);
               ((ArrayList)list).add(pickupArea);
            }
         }

         return new StudentSchoolArea(id, pickupAreaEnabled, geofences, (List)list);
      }

      @Override
      public final StudentSchoolArea[] newArray(int size) {
         return new StudentSchoolArea[size];
      }
   }
}
