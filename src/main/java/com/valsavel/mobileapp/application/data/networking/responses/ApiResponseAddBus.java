/*
 * Wraps an add-bus call result: a result code, an optional message and a nested result listing
 * students, with equals, hashCode and toString based on those values. No constructor or setter
 * here assigns the fields, so an instance made with new has all three null.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import core.Checks;

public final class ApiResponseAddBus {
    private ApiResponseAddBusResult result;
    private Integer resultCode;
    private String resultMessage;

    public final ApiResponseAddBusResult getResult() {
        return result;
    }

    public final Integer getResultCode() {
        return resultCode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseAddBus)) {
            return false;
        }
        ApiResponseAddBus apiResponseAddBus = (ApiResponseAddBus) other;
        if (!Checks.areEqual(resultCode, apiResponseAddBus.resultCode)) {
            return false;
        }
        if (!Checks.areEqual(result, apiResponseAddBus.result)) {
            return false;
        }
        if (!Checks.areEqual(resultMessage, apiResponseAddBus.resultMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Combines resultCode, result and resultMessage in that order with multiplier 31, null as 0;
     * resultCode 1 with the other two null gives (1*31 + 0)*31 + 0 = 961.
     */
    public final int hashCode() {
        Integer num = this.resultCode;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        ApiResponseAddBusResult apiResponseAddBusResult = this.result;
        int hashCode2 = (hashCode + (apiResponseAddBusResult == null ? 0 : apiResponseAddBusResult.hashCode())) * 31;
        String str = this.resultMessage;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        Integer num = this.resultCode;
        ApiResponseAddBusResult apiResponseAddBusResult = this.result;
        String str = this.resultMessage;
        return "ApiResponseAddBus(resultCode=" + num + ", result=" + apiResponseAddBusResult + ", resultMessage=" + str + ")";
    }
}
