/*
 * Immutable geofence enter-or-exit request body that carries an optional override flag, an
 * optional dismissal zone, a school id, the student ids and an optional car color. CarColor's own
 * equals and hashCode decide how the color is compared.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import helpers.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to enter or exit geo fence
 * </p>
 */
public final class DataToEnterOrExitGeoFence {

    /**
     * A Boolean and not a boolean, so the flag can be left out as null as well as set to true or
     * false.
     */
    private final Boolean override;
    private final String dismissalZoneId;
    private final String schoolId;
    private final List<String> studentIds;
    private final CarColor carColor;

    /**
     * Only schoolId is checked for null and throws when missing. The other four arguments are
     * stored as given.
     */
    public DataToEnterOrExitGeoFence(
            Boolean override,
            String dismissalZoneId,
            String schoolId,
            List<String> studentIds,
            CarColor carColor
    ) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        this.override = override;
        this.dismissalZoneId = dismissalZoneId;
        this.schoolId = schoolId;
        this.studentIds = studentIds;
        this.carColor = carColor;
    }

    /**
     * override and dismissalZoneId count as 0 when null, so with both null the first two steps
     * leave 0. studentIds is dereferenced directly, so it must be non-null. A null carColor adds
     * 0.
     */
    @Override
    public final int hashCode() {
        int result = (override == null ? 0 : override.hashCode()) * 31;
        result = (result + (dismissalZoneId == null ? 0 : dismissalZoneId.hashCode())) * 31;
        result = Logger2.hashStep(schoolId, result, 31);
        result = (studentIds.hashCode() + result) * 31;
        return result + (carColor != null ? carColor.hashCode() : 0);
    }

    /**
     * Checks the five fields in declaration order. carColor goes through CarColor.equals, so two
     * colors with the same hex and name count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToEnterOrExitGeoFence)) {
            return false;
        }
        DataToEnterOrExitGeoFence other = (DataToEnterOrExitGeoFence) o;
        if (!Intrinsics.areEqual(override, other.override)) {
            return false;
        }
        if (!Intrinsics.areEqual(dismissalZoneId, other.dismissalZoneId)) {
            return false;
        }
        if (!Intrinsics.areEqual(schoolId, other.schoolId)) {
            return false;
        }
        if (!Intrinsics.areEqual(studentIds, other.studentIds)) {
            return false;
        }
        return Intrinsics.areEqual(carColor, other.carColor);
    }

    /**
     * The car color appears through CarColor.toString, or as "null" when no color was given.
     */
    @Override
    public final String toString() {
        return "DataToEnterOrExitGeoFence(override=" + override + ", dismissalZoneId=" + dismissalZoneId
                + ", schoolId=" + schoolId + ", studentIds=" + studentIds + ", carColor=" + carColor + ")";
    }

}
