/*
 * Immutable early-release request body made of an hour string, a reason and the list of student
 * ids it covers.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import java.util.ArrayList;
import java.util.List;

import helpers.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to early release
 * </p>
 */
public final class DataToEarlyRelease {

    private final String hour;
    private final String reason;
    private final List<String> students;

    /**
     * Nothing is null-checked and the list is stored as given. hashCode dereferences hour and
     * students, so both must be non-null before the object is hashed.
     */
    public DataToEarlyRelease(String hour, String reason, ArrayList<String> array) {
        this.hour = hour;
        this.reason = reason;
        this.students = array;
    }

    @Override
    public final int hashCode() {
        int result = hour.hashCode() * 31;
        result = Logger2.hashStep(reason, result, 31);
        return students.hashCode() + result;
    }

    /**
     * Builds the first two fields through Logger2.builderOf and then appends the list's own
     * toString.
     */
    @Override
    public final String toString() {
        return Logger2.builderOf("DataToEarlyRelease(hour=", hour, ", reason=", reason, ", students=")
                .append(students).append(")").toString();
    }

    /**
     * Compares hour, reason and the students list in that order. Two lists are equal when they
     * hold equal elements in the same order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToEarlyRelease)) {
            return false;
        }
        DataToEarlyRelease other = (DataToEarlyRelease) o;
        if (!Intrinsics.areEqual(hour, other.hour)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return Intrinsics.areEqual(students, other.students);
    }
}
