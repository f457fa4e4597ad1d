/*
 * Carries a list of student ids for a request about students in buses. The constructor takes an
 * ArrayList and stores it without a null check; equals, hashCode and toString all delegate to that
 * list, so equality depends on element order.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.ArrayList;
import java.util.List;

import core.Checks;

public final class DataToGetStudentsInBuses {
   private final List<String> studentIds;

   public DataToGetStudentsInBuses(ArrayList studentIds) {
      this.studentIds = studentIds;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToGetStudentsInBuses)) {
         return false;
      } else {
         DataToGetStudentsInBuses buses = (DataToGetStudentsInBuses)o;
         return Checks.areEqual(this.studentIds, buses.studentIds);
      }
   }

   @Override
   public final int hashCode() {
      return this.studentIds.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToGetStudentsInBuses(studentIds=" + this.studentIds + ")";
   }
}
