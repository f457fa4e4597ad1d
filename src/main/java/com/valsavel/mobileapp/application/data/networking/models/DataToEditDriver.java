/*
 * Immutable request body for editing a driver's id, name, last name, email and notification
 * setting. All five fields take part in equals, hashCode and toString.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import helpers.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to edit driver
 * </p>
 */
public final class DataToEditDriver {

    private final String id;
    private final String name;
    private final String lastName;
    private final String email;
    private final boolean allowNotification;

    /**
     * No argument is null-checked. hashCode calls id.hashCode() directly, so id must be non-null
     * for the object to be hashed.
     */
    public DataToEditDriver(
            String id,
            String name,
            String lastName,
            String email,
            boolean allowNotification
    ) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.allowNotification = allowNotification;
    }

    /**
     * Starts from 31 times the id hash and folds name, lastName and email in through
     * Logger2.hashStep. It then adds 1 when notifications are allowed and 0 otherwise.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = Logger2.hashStep(name, result, 31);
        result = Logger2.hashStep(lastName, result, 31);
        result = Logger2.hashStep(email, result, 31);
        return result + (allowNotification ? 1 : 0);
    }

    /**
     * The text is built across three calls. builderOf covers id and name, appendAll adds lastName
     * and email, and the boolean and closing parenthesis are appended last.
     */
    @Override
    public final String toString() {
        StringBuilder builder = Logger2.builderOf("DataToEditDriver(id=", id, ", name=", name, ", lastName=");
        Logger2.appendAll(builder, lastName, ", email=", email, ", allowNotification=");
        return builder.append(allowNotification).append(")").toString();
    }

    /**
     * Compares the four strings in declaration order and then the notification flag. Any single
     * difference makes the result false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToEditDriver)) {
            return false;
        }
        DataToEditDriver other = (DataToEditDriver) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        return allowNotification == other.allowNotification;
    }
}
