package com.valsavel.mobileapp.domain.model;

import enums.EnumEntries;
import enums.EnumEntriesList;

/**
 * Per-day bus state; DayBusStatus compares it with == and hashes it.
 */
public enum DayBusType {
    SELECTED,
    UNSELECT,
    FULL;

    private static final EnumEntries entries = new EnumEntriesList(values());
}
