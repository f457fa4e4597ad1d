/*
 * Three constants for a day's bus state, held per day by DayBusStatus.
 */
package com.valsavel.mobileapp.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DayBusType {
    SELECTED,
    UNSELECT,
    FULL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
