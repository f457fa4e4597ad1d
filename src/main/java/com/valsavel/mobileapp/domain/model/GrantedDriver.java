/*
 * Holds a granted driver's id, name, driverId and authorization status, plus a mutable isDriver
 * flag, and parcels all five. The parcel order is id, name, isDriver, driverId,
 * authorizationStatus. Only isDriver carries a presence int, because writeString and readString
 * carry null strings themselves. isPending derives its answer from the status string rather than
 * from a stored flag.
 */
package com.valsavel.mobileapp.domain.model;


import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class GrantedDriver implements Parcelable {
    public static final Parcelable.Creator<GrantedDriver> CREATOR = new Creator();
    private final String authorizationStatus;
    private final String driverId;
    private final String id;
    /**
     * Mutable and compared in equals and hashCode, so calling setIsDriver or setDriver on an
     * instance held in a hash collection changes its hash.
     */
    private Boolean isDriver;
    private final String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getIsDriver() {
        return this.isDriver;
    }

    /**
     * Exact, case-sensitive match on the string PENDING; a null or lower-case status gives false.
     */
    public final boolean isPending() {
        return Checks.areEqual(this.authorizationStatus, "PENDING");
    }

    public final void setIsDriver(Boolean isDriver) {
        this.isDriver = isDriver;
    }

    /**
     * Same effect as setIsDriver, offered under the other setter name.
     */
    public final void setDriver(Boolean isDriver) {
        setIsDriver(isDriver);
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        Boolean isDriver = this.isDriver;
        String driverId = this.driverId;
        String authorizationStatus = this.authorizationStatus;
        return Logger2.appendAndBuild(Logger2.builderOf("GrantedDriver(id=", id, ", name=", name, ", isDriver=").append(isDriver)
                .append(", driverId=").append(driverId).append(", authorizationStatus="), authorizationStatus, ")");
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
        Boolean isDriver = this.isDriver;
        if (isDriver == null) {
            out.writeInt(0);
        } else {
            // Followed by the value. The Creator reads a flag int and, when that is nonzero, a
            // second int that counts as true when nonzero.
            Logger2.writeNullableBoolean(out, 1, isDriver);
        }
        out.writeString(this.driverId);
        out.writeString(this.authorizationStatus);
    }

    public GrantedDriver(String id, String name, Boolean isDriver, String driverId, String authorizationStatus) {
        this.id = id;
        this.name = name;
        this.isDriver = isDriver;
        this.driverId = driverId;
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrantedDriver)) {
            return false;
        }
        GrantedDriver grantedDriver = (GrantedDriver) obj;
        if (!Checks.areEqual(this.id, grantedDriver.id)) {
            return false;
        }
        if (!Checks.areEqual(this.name, grantedDriver.name)) {
            return false;
        }
        if (!Checks.areEqual(this.isDriver, grantedDriver.isDriver)) {
            return false;
        }
        if (!Checks.areEqual(this.driverId, grantedDriver.driverId)) {
            return false;
        }
        return Checks.areEqual(this.authorizationStatus, grantedDriver.authorizationStatus);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Chains the five fields with 31 in constructor order, so all-null fields give 0. With
        // only isDriver true, 1231 enters at the third step and is multiplied by 31 twice, giving
        // 1182991.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        Boolean isDriver = this.isDriver;
        int hashCode3 = (hashCode2 + (isDriver == null ? 0 : isDriver.hashCode())) * 31;
        String driverId = this.driverId;
        int hashCode4 = (hashCode3 + (driverId == null ? 0 : driverId.hashCode())) * 31;
        String authorizationStatus = this.authorizationStatus;
        return hashCode4 + (authorizationStatus != null ? authorizationStatus.hashCode() : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the five reads follow the constructor
            // order, which is also the write order.
            return new GrantedDriver(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new GrantedDriver[i];
        }
    }
}
