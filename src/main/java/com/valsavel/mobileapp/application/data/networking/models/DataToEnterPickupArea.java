/*
 * Immutable request body for entering a pickup area, holding a school id, the student ids, the
 * area id, an action string, an override flag and an optional car color. Only schoolId is
 * null-checked at construction; the other references are stored as given. equals, hashCode and
 * toString each walk the same six fields in the same order, so a change to one field list should
 * be mirrored in all three.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class DataToEnterPickupArea {

   private final CarColor carColor;

   private final String pickupAreaId;

   private final List<String> studentIds;

   private final String schoolId;

   private final boolean override;

   private final String areaAction;

   @Override
   public final int hashCode() {
      // The hash accumulates with multiplier 31 in field order schoolId, studentIds, pickupAreaId,
      // areaAction, override, carColor, matching the order equals checks.
      int hash = this.schoolId.hashCode() * 31;
      hash = (hash + this.studentIds.hashCode()) * 31;
      hash = Logger2.combineHash(this.pickupAreaId, hash, 31);
      hash = Logger2.combineHash(this.areaAction, hash, 31);
      // The boolean adds 1 when true and 0 when false, so with running hash h the next step yields
      // (h + 1) * 31 or h * 31.
      int overrideHash = 0;
      if (this.override) {
         overrideHash = 1;
      }

      // A null carColor adds 0, so requests without a color differ in hash only through the other
      // fields.
      return (hash + overrideHash) * 31 + (this.carColor == null ? 0 : this.carColor.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataToEnterPickupArea(schoolId=");
      builder.append(this.schoolId);
      builder.append(", studentIds=");
      builder.append(this.studentIds);
      builder.append(", pickupAreaId=");
      Logger2.appendAll(builder, this.pickupAreaId, ", areaAction=", this.areaAction, ", override=");
      return builder.append(this.override).append(", carColor=").append(this.carColor).append(")").toString();
   }

   /**
    * studentIds arrives as a raw List and is stored into the List<String> field without
    * conversion.
    */
   public DataToEnterPickupArea(String schoolId, List studentIds, String pickupAreaId, String areaAction, boolean override, CarColor carColor) {
      Checks.checkNotNullParameter(schoolId, "schoolId");

      this.schoolId = schoolId;
      this.studentIds = studentIds;
      this.pickupAreaId = pickupAreaId;
      this.areaAction = areaAction;
      this.override = override;
      this.carColor = carColor;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToEnterPickupArea)) {
         return false;
      } else {
         DataToEnterPickupArea area = (DataToEnterPickupArea)o;
         if (!Checks.areEqual(this.schoolId, area.schoolId)) {
            return false;
         } else if (!Checks.areEqual(this.studentIds, area.studentIds)) {
            return false;
         } else if (!Checks.areEqual(this.pickupAreaId, area.pickupAreaId)) {
            return false;
         } else if (!Checks.areEqual(this.areaAction, area.areaAction)) {
            return false;
         } else if (this.override != area.override) {
            return false;
         } else {
            return Checks.areEqual(this.carColor, area.carColor);
         }
      }
   }
}
