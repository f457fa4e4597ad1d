/*
 * Immutable pairing of a queue mode with a student id. Either field may be null, and equals and
 * hashCode both handle null.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import com.valsavel.mobileapp.domain.model.QueueModeType;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to change queue mode per student
 * </p>
 */
public final class DataToChangeQueueModeStudent {

    private final QueueModeType queueMode;
    private final String studentId;

    public DataToChangeQueueModeStudent(
            QueueModeType queueMode,
            String studentId
    ) {
        this.queueMode = queueMode;
        this.studentId = studentId;
    }

    /**
     * queueMode is an enum, so comparing with != is enough. studentId is compared by value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToChangeQueueModeStudent)) {
            return false;
        }
        DataToChangeQueueModeStudent other = (DataToChangeQueueModeStudent) o;
        if (queueMode != other.queueMode) {
            return false;
        }
        return Intrinsics.areEqual(studentId, other.studentId);
    }

    /**
     * Each null field counts as 0. For example, a null mode with studentId "a" gives 0*31+97 = 97,
     * and two nulls give 0.
     */
    @Override
    public final int hashCode() {
        int result = (queueMode == null ? 0 : queueMode.hashCode()) * 31;
        return result + (studentId != null ? studentId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataToChangeQueueModeStudent(queueMode=" + queueMode + ", studentId=" + studentId + ")";
    }

}
