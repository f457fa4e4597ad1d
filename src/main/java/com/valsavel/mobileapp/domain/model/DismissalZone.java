/*
 * Names a dismissal zone by id and name with a selection flag, and parcels those three fields in
 * that order. The Creator rebuilds it by reading two strings and an int, so any new field has to
 * be added to both sides at the same position.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class DismissalZone implements Parcelable {
    public static final Parcelable.Creator<DismissalZone> CREATOR = new Creator();
    private final String id;
    /**
     * Primitive, so it is never null; it is parcelled as 1 or 0 and has no getter or setter in
     * this class.
     */
    private boolean isSelected;
    private final String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeInt(this.isSelected ? 1 : 0);
    }

    public DismissalZone(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DismissalZone)) {
            return false;
        }
        DismissalZone dismissalZone = (DismissalZone) other;
        if (!Checks.areEqual(this.id, dismissalZone.id)) {
            return false;
        }
        if (!Checks.areEqual(this.name, dismissalZone.name)) {
            return false;
        }
        return this.isSelected == dismissalZone.isSelected;
    }

    @Override
    public final int hashCode() {
        // Adds 1 for a selected zone. With a null id and a null name, the hash is 1 when selected
        // and 0 when not.
        return ((((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.isSelected ? 1 : 0);
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        boolean isSelected = this.isSelected;
        return Logger2.startString("DismissalZone(id=", id, ", name=", name, ", isSelected=").append(isSelected).append(")")
                .toString();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, matching the 1 written for a selected zone.
            return new DismissalZone(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int i) {
            return new DismissalZone[i];
        }
    }
}
