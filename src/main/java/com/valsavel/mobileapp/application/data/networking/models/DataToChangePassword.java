/*
 * Immutable request body for a password change that carries an email, the old password and the new
 * password. All three fields take part in equals, hashCode and toString.
 */
package com.valsavel.mobileapp.application.data.networking.models;


import helpers.Logger2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to change password
 * </p>
 */
public final class DataToChangePassword {

    private final String email;
    /**
     * Gson writes and reads this field under the JSON key "password" and not "oldPassword".
     */
    @SerializedName("password")
    private final String oldPassword;
    private final String newPassword;

    /**
     * None of the arguments is null-checked. hashCode calls hashCode on email and newPassword
     * directly, so both must be non-null for hashing to work.
     */
    public DataToChangePassword(
            String email,
            String oldPassword,
            String newPassword
    ) {
        this.email = email;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * Starts from 31 times the email hash, folds oldPassword in through Logger2.hashStep, then
     * adds the newPassword hash.
     */
    @Override
    public final int hashCode() {
        int result = email.hashCode() * 31;
        result = Logger2.hashStep(oldPassword, result, 31);
        return newPassword.hashCode() + result;
    }

    @Override
    public final String toString() {
        return Logger2.appendAndBuild(
                Logger2.builderOf("DataToChangePassword(email=", email, ", oldPassword=", oldPassword,
                        ", newPassword="),
                newPassword, ")");
    }

    /**
     * Compares email, then oldPassword, then newPassword, and stops at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToChangePassword)) {
            return false;
        }
        DataToChangePassword other = (DataToChangePassword) o;
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(oldPassword, other.oldPassword)) {
            return false;
        }
        return Intrinsics.areEqual(newPassword, other.newPassword);
    }
}
