/*
 * Four mode constants: PICKUP, EARLY_RELEASE, AUTHORIZATION and BUS; entries wraps values()
 * privately.
 */
package com.valsavel.mobileapp.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModeCronType {
    PICKUP,
    EARLY_RELEASE,
    AUTHORIZATION,
    BUS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
