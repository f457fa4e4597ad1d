package com.valsavel.mobileapp.domain.model;

import enums.EnumEntries;
import enums.EnumEntriesList;

/**
 * Declaration order sets ordinal(), so reordering changes any value derived from it.
 */
public enum ModeCronType {
    PICKUP,
    EARLY_RELEASE,
    AUTHORIZATION,
    BUS;

    private static final EnumEntries entries = new EnumEntriesList(values());
}
