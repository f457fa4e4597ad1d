/*
 * Immutable request body that wraps a per-student list of queue-mode changes. It is compared and
 * hashed by that list.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to change queue mode
 * </p>
 */
public final class DataToChangeQueueMode {

    private final List<DataToChangeQueueModeStudent> students;

    /**
     * The list is kept by reference and not copied. It must be non-null, because hashCode
     * dereferences it.
     */
    public DataToChangeQueueMode(
            List<DataToChangeQueueModeStudent> students
    ) {
        this.students = students;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToChangeQueueMode)) {
            return false;
        }
        DataToChangeQueueMode other = (DataToChangeQueueMode) o;
        return Intrinsics.areEqual(students, other.students);
    }

    @Override
    public final int hashCode() {
        return students.hashCode();
    }

    @Override
    public final String toString() {
        return "DataToChangeQueueMode(students=" + students + ")";
    }
}
