/*
 * Immutable request body that carries a single non-null student id, compared and hashed by that id
 * alone.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;
import kotlin.jvm.internal.Intrinsics;


/**
 * {@code data class} <br>
 * <p>
 * Data to add alt students.
 * </p>
 */
public final class DataToAddAlternateStudent {

    private final String studentId;

    public DataToAddAlternateStudent(String studentId) {
        // Throws at construction when studentId is null, so hashCode never has to deal with null.
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.studentId = studentId;
    }

    @Override
    public final String toString() {
        // The text is built through Logger2.concat in three pieces: prefix, id and closing
        // parenthesis.
        return Logger2.concat("DataToAddAlternateStudent(studentId=", studentId, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToAddAlternateStudent)) {
            return false;
        }
        DataToAddAlternateStudent other = (DataToAddAlternateStudent) o;
        return Intrinsics.areEqual(studentId, other.studentId);
    }

    /**
     * With only one field, the hash is simply the hash of the id string.
     */
    @Override
    public final int hashCode() {
        return studentId.hashCode();
    }
}
