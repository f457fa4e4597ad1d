/*
 * Immutable request body for adding a student by id, with an authorized flag that is compared and
 * hashed along with the id.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to add student
 * </p>
 */
public final class DataToAddStudent {

    private final String studentId;

    /**
     * The only constructor sets this to false, so every instance carries false.
     */
    private final boolean authorized;

    public DataToAddStudent(
            String studentId
    ) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.studentId = studentId;
        this.authorized = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToAddStudent)) {
            return false;
        }
        DataToAddStudent other = (DataToAddStudent) o;
        if (!Intrinsics.areEqual(studentId, other.studentId)) {
            return false;
        }
        return authorized == other.authorized;
    }

    /**
     * Because authorized is always false, the hash works out to 31 times the id hash plus 0. For
     * id "a" (97) that is 3007.
     */
    @Override
    public final int hashCode() {
        int result = studentId.hashCode() * 31;
        return result + (authorized ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DataToAddStudent(studentId=" + studentId + ", authorized=" + authorized + ")";
    }
}
