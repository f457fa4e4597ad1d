/*
 * Maps the result codes that Gson reads as the strings "0", "1" and "-1" onto three constants,
 * each also holding that number as an int.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import com.google.gson.annotations.SerializedName;

public enum ResultCodePhoneValidation {

    @SerializedName(value = "0")
    OPERATION_SUCCESS(0),
    @SerializedName(value = "1")
    PENDING_VERIFICATION(1),
    @SerializedName(value = "-1")
    PHONE_NUMBER_ERROR(-1);

    private final int value;

    ResultCodePhoneValidation(int value) {
        this.value = value;
    }

}
