/*
 * Immutable request body that wraps a list of StudentBus entries and is compared and hashed by
 * that list.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to add students to bus service
 * </p>
 */
public final class DataToAddStudentBus {

    private final List<StudentBus> students;

    /**
     * The list is stored by reference and not copied, so later changes to it change equals and
     * hashCode. It is not null-checked, yet hashCode dereferences it, so callers must pass a list.
     */
    public DataToAddStudentBus(
            ArrayList<StudentBus> list
    ) {
        this.students = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToAddStudentBus)) {
            return false;
        }
        DataToAddStudentBus other = (DataToAddStudentBus) o;
        return Intrinsics.areEqual(students, other.students);
    }

    @Override
    public final int hashCode() {
        return students.hashCode();
    }

    @Override
    public final String toString() {
        return "DataToAddStudentBus(students=" + students + ")";
    }
}
