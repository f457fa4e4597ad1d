/*
 * Describes one student's bus roster entry: bus id, the days it applies, a
 * NotificationBusRosteringType setting and the student id. No argument is null-checked; all four
 * are stored as given.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType;

import java.util.List;

import core.Checks;

public final class StudentBus {

   private final String busId;
   private final List<String> days;
   private final NotificationBusRosteringType notification;

   private final String studentId;

   public StudentBus(String busId, List days, NotificationBusRosteringType notification, String studentId) {
      this.busId = busId;
      this.days = days;
      this.notification = notification;
      this.studentId = studentId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof StudentBus)) {
         return false;
      } else {
         StudentBus bus = (StudentBus)o;
         if (!Checks.areEqual(this.busId, bus.busId)) {
            return false;
         } else if (!Checks.areEqual(this.days, bus.days)) {
            return false;
         } else if (this.notification != bus.notification) {
            return false;
         } else {
            return Checks.areEqual(this.studentId, bus.studentId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds busId, days and notification with multiplier 31, then adds the studentId hash, using
      // 0 when studentId is null; with hashes b, d, n and a null studentId the result is ((b * 31
      // + d) * 31 + n) * 31.
      return ((this.busId.hashCode() * 31 + this.days.hashCode()) * 31 + this.notification.hashCode()) * 31 + (this.studentId == null ? 0 : this.studentId.hashCode());
   }

   @Override
   public final String toString() {
      return "StudentBus(busId=" + this.busId + ", days=" + this.days + ", notification=" + this.notification + ", studentId=" + this.studentId + ")";
   }
}
