/*
 * Immutable request body that carries a single non-null email address, compared and hashed by that
 * address alone.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;
import kotlin.jvm.internal.Intrinsics;


/**
 * {@code data class} <br>
 * <p>
 * Data to send common services email
 * </p>
 */
public final class DataToCommonServicesEmail {

    private final String email;

    public DataToCommonServicesEmail(String email) {
        // Throws when email is null, which keeps hashCode and toString free of null handling.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final String toString() {
        return Logger2.concat("DataToCommonServicesEmail(email=", email, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToCommonServicesEmail)) {
            return false;
        }
        DataToCommonServicesEmail other = (DataToCommonServicesEmail) o;
        return Intrinsics.areEqual(email, other.email);
    }

    @Override
    public final int hashCode() {
        // With one field, the hash equals the hash of the email string.
        return email.hashCode();
    }
}
