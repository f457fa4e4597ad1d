/*
 * Pairs a day string with a mutable DayBusType and gives it value equality. Two statuses match
 * when both the day text and the enum constant match.
 */
package com.valsavel.mobileapp.domain.model;

import core.Checks;

public final class DayBusStatus {
    private final String day;
    /**
     * Not final: setDayBus and setType both overwrite this one field, so the two setter names can
     * never disagree.
     */
    private DayBusType dayBus;

    public final String getDay() {
        return this.day;
    }

    public final DayBusType getDayBus() {
        return this.dayBus;
    }

    public final void setDayBus(DayBusType dayBusType) {
        this.dayBus = dayBusType;
    }

    // The rostering view model's names for dayBus.
    public final DayBusType getType() {
        return this.dayBus;
    }

    public final void setType(DayBusType dayBusType) {
        this.dayBus = dayBusType;
    }

    public DayBusStatus(String day, DayBusType dayBus) {
        this.day = day;
        this.dayBus = dayBus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayBusStatus)) {
            return false;
        }
        DayBusStatus dayBusStatus = (DayBusStatus) other;
        if (!Checks.areEqual(this.day, dayBusStatus.day)) {
            return false;
        }
        // Enum constants are singletons, so == is a full comparison and also treats two nulls as
        // equal.
        return this.dayBus == dayBusStatus.dayBus;
    }

    @Override
    public final int hashCode() {
        String day = this.day;
        // Enum hashCode is the identity hash, so this value can differ between runs and should not
        // be stored. A null day with a null dayBus gives 0.
        return ((day == null ? 0 : day.hashCode()) * 31) + (this.dayBus != null ? this.dayBus.hashCode() : 0);
    }

    public final String toString() {
        String day = this.day;
        return "DayBusStatus(day=" + day + ", dayBus=" + this.dayBus + ")";
    }
}
