package com.valsavel.mobileapp.domain.model;

import enums.EnumEntries;
import enums.EnumEntriesList;

/**
 * Constant names are returned by name(); renaming one changes that string.
 */
public enum NotificationBusRosteringType {
    BUS_ENTER_QUEUE,
    STUDENT_RELEASE,
    NONE;

    private static final EnumEntries entries = new EnumEntriesList(values());
}
