/*
 * Holds the result code and message of a simple API call, and compares instances by both values.
 * Nothing in this class assigns the fields, so a new instance starts with both null.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import core.Checks;

public final class ApiResponseCommonResult {
    private Integer resultCode;
    private String resultMessage;

    public final Integer getResultCode() {
        return resultCode;
    }

    public final String getResultMessage() {
        return resultMessage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseCommonResult)) {
            return false;
        }
        ApiResponseCommonResult apiResponseCommonResult = (ApiResponseCommonResult) other;
        if (!Checks.areEqual(resultCode, apiResponseCommonResult.resultCode)) {
            return false;
        }
        if (!Checks.areEqual(resultMessage, apiResponseCommonResult.resultMessage)) {
            return false;
        }
        return true;
    }

    /**
     * resultCode times 31 plus the message hash, null as 0; code 200 with no message gives 200*31
     * = 6200.
     */
    public final int hashCode() {
        Integer num = this.resultCode;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.resultMessage;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        Integer num = this.resultCode;
        String str = this.resultMessage;
        return "ApiResponseCommonResult(resultCode=" + num + ", resultMessage=" + str + ")";
    }
}
