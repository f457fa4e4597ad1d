/*
 * Wraps the student list of an add-bus result; equality and hashing depend on that list alone.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import java.util.List;

import core.Checks;

public final class ApiResponseAddBusResult {
    private List<ApiResponseAddBusStudents> students;

    public final List<ApiResponseAddBusStudents> getStudents() {
        return students;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseAddBusResult)) {
            return false;
        }
        if (Checks.areEqual(students, ((ApiResponseAddBusResult) other).students)) {
            return true;
        }
        return false;
    }

    /**
     * An empty list hashes to 1 under the List contract, while a missing list gives 0.
     */
    public final int hashCode() {
        List<ApiResponseAddBusStudents> list = this.students;
        return list == null ? 0 : list.hashCode();
    }

    public final String toString() {
        return "ApiResponseAddBusResult(students=" + this.students + ")";
    }
}
