/*
 * Request body naming the student ids to remove from a queue. The list reference must be non-null,
 * but its elements are not checked. equals, hashCode and toString all delegate to the list, so two
 * requests are equal only when they list equal ids in the same order.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import core.Checks;

public final class DataToRemoveQueueStudent {
   private final List<String> studentIds;

   public DataToRemoveQueueStudent(List studentIds) {
      Checks.checkNotNullParameter(studentIds, "studentIds");

      this.studentIds = studentIds;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataToRemoveQueueStudent)) {
         return false;
      } else {
         DataToRemoveQueueStudent student = (DataToRemoveQueueStudent)o;
         return Checks.areEqual(this.studentIds, student.studentIds);
      }
   }

   @Override
   public final int hashCode() {
      return this.studentIds.hashCode();
   }

   @Override
   public final String toString() {
      return "DataToRemoveQueueStudent(studentIds=" + this.studentIds + ")";
   }
}
