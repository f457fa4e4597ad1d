/*
 * Carries the user id and email returned after sign-up, with value equality over both fields and a
 * parcel form that writes them as two strings in that order. The email can be replaced after
 * construction, but the id cannot.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ApiResponseSignUp extends ApiOperationResponse implements Parcelable {

    public static final Parcelable.Creator<ApiResponseSignUp> CREATOR = new Creator();
    private final String userId;
    /**
     * The email is mutable and is part of equals and hashCode, so changing it while the object
     * sits in a hash-based collection leaves it filed under the old hash.
     */
    private String email;

    public final String getUserId() {
        return this.userId;
    }


    public ApiResponseSignUp(final String userId, final String email) {
        this.userId = userId;
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResponseSignUp)) {
            return false;
        }
        final ApiResponseSignUp apiResponseSignUp = (ApiResponseSignUp) o;
        return Checks.areEqual(this.userId, apiResponseSignUp.userId) && Checks.areEqual(this.email, apiResponseSignUp.email);
    }

    @Override
    public final int hashCode() {
        final String userId = this.userId;
        // Folds the two fields as the userId hash times 31 plus the email hash, with null counting
        // as 0. For example, userId null and email "a" gives 0 + 97 = 97.
        final int hashCode = (userId == null ? 0 : userId.hashCode()) * 31;
        final String email = this.email;
        return hashCode + (email == null ? 0 : email.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ApiResponseSignUp(userId=");
        builder.append(this.userId);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        Checks.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.userId);
        parcel.writeString(this.email);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills userId and the
            // second fills email, matching the write order.
            return new ApiResponseSignUp(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ApiResponseSignUp[i];
        }
    }
}
