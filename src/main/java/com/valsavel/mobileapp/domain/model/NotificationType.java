/*
 * Enumerates notification kinds; each constant carries a Gson SerializedName, so a JSON value such
 * as "early_release" maps to the matching constant and back.
 */
package com.valsavel.mobileapp.domain.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationType {
  @SerializedName("alternate_dismissal")
  ALTERNATE_DISMISSAL,
  @SerializedName("dismissal")
  DISMISSAL,
  @SerializedName("school_message")
  SCHOOL_MESSAGE,
  @SerializedName("early_release")
  EARLY_RELEASE,
  @SerializedName("bus_rostering")
  BUS_ROSTERING,
  @SerializedName("schedule_dismissal_mode")
  SCHEDULE_DISMISSAL_MODE;

  private static final EnumEntries entries;

  static {
    // Builds the Kotlin EnumEntries list once, from values(), in declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
