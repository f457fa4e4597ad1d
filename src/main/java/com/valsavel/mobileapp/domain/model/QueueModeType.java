/*
 * Enumerates the queue modes that PickupMode, QueueModeStudents and the schedule classes tag their
 * data with.
 */
package com.valsavel.mobileapp.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueueModeType {
  EARLY_RELEASE,
  ABSENT,
  AFTERCARE,
  BUS,
  WALK,
  DEFAULT;

  private static final EnumEntries entries;

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }
}
