package com.valsavel.mobileapp.domain.model;

import json.JsonFieldName;

import enums.EnumEntries;
import enums.EnumEntriesList;

public enum NotificationType {
  @JsonFieldName("alternate_dismissal")
  ALTERNATE_DISMISSAL,
  @JsonFieldName("dismissal")
  DISMISSAL,
  @JsonFieldName("school_message")
  SCHOOL_MESSAGE,
  @JsonFieldName("early_release")
  EARLY_RELEASE,
  @JsonFieldName("bus_rostering")
  BUS_ROSTERING,
  @JsonFieldName("schedule_dismissal_mode")
  SCHEDULE_DISMISSAL_MODE;

  /**
   * Built once from values(), so it lists the constants in declaration order.
   */
  private static final EnumEntries entries;

  static {
    entries = new EnumEntriesList(values());
  }
}
