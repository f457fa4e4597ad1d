/*
 * Immutable geofence-entry request body for an alternate dismissal. It carries the dismissal id,
 * the school id and the ids of the students involved.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import helpers.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to enter alt dismissal geofence
 * </p>
 */
public final class DataToEnterAlternateDismissalGeofence {

    private final String alternateDismissalId;
    private final String schoolId;
    private final List<String> studentIds;

    /**
     * The two ids are checked for null and the constructor throws otherwise. studentIds is not
     * checked, yet hashCode calls studentIds.hashCode(), so a null list leaves the object
     * unhashable.
     */
    public DataToEnterAlternateDismissalGeofence(
            String alternateDismissalId,
            String schoolId,
            List<String> studentIds
    ) {
        Intrinsics.checkNotNullParameter(alternateDismissalId, "alternateDismissalId");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        this.alternateDismissalId = alternateDismissalId;
        this.schoolId = schoolId;
        this.studentIds = studentIds;
    }

    /**
     * Starts from 31 times the alternateDismissalId hash, folds schoolId in through
     * Logger2.hashStep, then adds the list hash.
     */
    @Override
    public final int hashCode() {
        int result = alternateDismissalId.hashCode() * 31;
        result = Logger2.hashStep(schoolId, result, 31);
        return studentIds.hashCode() + result;
    }

    /**
     * Prints the two ids through builderOf, then appends the list's own toString.
     */
    @Override
    public final String toString() {
        return Logger2.builderOf("DataToEnterAlternateDismissalGeofence(alternateDismissalId=", alternateDismissalId,
                ", schoolId=", schoolId, ", studentIds=").append(studentIds).append(")").toString();
    }

    /**
     * Two requests are equal when both ids match and the student lists hold equal ids in the same
     * order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToEnterAlternateDismissalGeofence)) {
            return false;
        }
        DataToEnterAlternateDismissalGeofence other = (DataToEnterAlternateDismissalGeofence) o;
        if (!Intrinsics.areEqual(alternateDismissalId, other.alternateDismissalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(schoolId, other.schoolId)) {
            return false;
        }
        return Intrinsics.areEqual(studentIds, other.studentIds);
    }
}
