/*
 * Immutable request body that schedules a queue mode for one student on a list of weekday strings.
 * Any field may be null.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;

import com.valsavel.mobileapp.domain.model.QueueModeType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to change queue mode schedule
 * </p>
 */
public final class DataToChangeScheduleQueueMode {

    private final List<String> daysOfWeek;
    private final QueueModeType mode;
    private final String studentId;

    /**
     * The parameter order (mode, studentId, daysOfWeek) differs from the field order. toString,
     * equals and hashCode all work in field order, starting with daysOfWeek.
     */
    public DataToChangeScheduleQueueMode(
            QueueModeType mode,
            String studentId,
            List<String> daysOfWeek
    ) {
        this.daysOfWeek = daysOfWeek;
        this.mode = mode;
        this.studentId = studentId;
    }

    @Override
    public final String toString() {
        return Logger2.appendAndBuild(new StringBuilder("DataToChangeScheduleQueueMode(daysOfWeek=")
                .append(daysOfWeek).append(", mode=").append(mode).append(", studentId="), studentId, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToChangeScheduleQueueMode)) {
            return false;
        }
        DataToChangeScheduleQueueMode other = (DataToChangeScheduleQueueMode) o;
        if (!Intrinsics.areEqual(daysOfWeek, other.daysOfWeek)) {
            return false;
        }
        if (mode != other.mode) {
            return false;
        }
        return Intrinsics.areEqual(studentId, other.studentId);
    }

    /**
     * Null fields count as 0. For example, an empty daysOfWeek list (hash 1) with a null mode and
     * a null id gives 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
     */
    @Override
    public final int hashCode() {
        int result = (daysOfWeek == null ? 0 : daysOfWeek.hashCode()) * 31;
        result = (result + (mode == null ? 0 : mode.hashCode())) * 31;
        return result + (studentId != null ? studentId.hashCode() : 0);
    }
}
