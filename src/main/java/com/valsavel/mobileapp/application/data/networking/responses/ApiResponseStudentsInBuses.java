/*
 * Holds a result code and a list of bus rosters, with equals, hashCode and toString over both. The
 * class declares no constructor or setters, so both fields stay null unless they are filled by
 * other means.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import com.valsavel.mobileapp.domain.model.BusRostering;

import java.util.List;

import core.Checks;

public final class ApiResponseStudentsInBuses {

    private List<BusRostering> result;
    private Integer resultCode;

    public final List getResult() {
        return this.result;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResponseStudentsInBuses)) {
            return false;
        }
        final ApiResponseStudentsInBuses apiResponseStudentsInBuses = (ApiResponseStudentsInBuses) o;
        // The Integer code is compared first, so a mismatched code decides the result without
        // examining the list.
        return Checks.areEqual(this.resultCode, apiResponseStudentsInBuses.resultCode) && Checks.areEqual(this.result, apiResponseStudentsInBuses.result);
    }

    @Override
    public final int hashCode() {
        final Integer resultCode = this.resultCode;
        int hashCode;
        if (resultCode == null) {
            hashCode = 0;
        } else {
            hashCode = resultCode.hashCode();
        }
        final List<BusRostering> result = this.result;
        int hashCode2;
        if (result == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = result.hashCode();
        }
        // An Integer hashes to its own value, so resultCode 200 with a null result gives 200 * 31
        // + 0 = 6200.
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final Integer resultCode = this.resultCode;
        final List<BusRostering> result = this.result;
        final StringBuilder builder = new StringBuilder("ApiResponseStudentsInBuses(resultCode=");
        builder.append(resultCode);
        builder.append(", result=");
        builder.append(result);
        builder.append(")");
        return builder.toString();
    }
}
