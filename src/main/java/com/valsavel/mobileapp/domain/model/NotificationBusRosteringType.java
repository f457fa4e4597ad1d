/*
 * Three constants, BUS_ENTER_QUEUE, STUDENT_RELEASE and NONE, with a private entries list built
 * from values().
 */
package com.valsavel.mobileapp.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationBusRosteringType {
    BUS_ENTER_QUEUE,
    STUDENT_RELEASE,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
