/*
 * Immutable car color value made of a hex string and a name. Two instances are equal only when
 * both fields match.
 */
package com.valsavel.mobileapp.application.data.networking.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Car color dto.
 * </p>
 */
public final class CarColor {

    /**
     * hex color
     */
    private final String hex;

    /**
     * name color
     */
    private final String name;

    /**
     * Both arguments are checked for null and the check throws otherwise, which is why hashCode
     * can call hashCode on them directly.
     */
    public CarColor(
            String hex,
            String name
    ) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        Intrinsics.checkNotNullParameter(name, "name");
        this.hex = hex;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarColor)) {
            return false;
        }
        CarColor other = (CarColor) o;
        if (!Intrinsics.areEqual(hex, other.hex)) {
            return false;
        }
        return Intrinsics.areEqual(name, other.name);
    }

    /**
     * Combines the two fields as 31 times the hex hash plus the name hash. For example, hex "a"
     * (97) and name "b" (98) give 97*31+98 = 3105.
     */
    @Override
    public final int hashCode() {
        int result = hex.hashCode() * 31;
        return name.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CarColor(hex=" + hex + ", name=" + name + ")";
    }
}
