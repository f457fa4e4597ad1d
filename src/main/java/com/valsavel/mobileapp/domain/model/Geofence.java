/*
 * Describes a geofence: an id, a GeoFencePoint, a radius and a mutable isInside flag.
 * writeToParcel writes id, isInside, point and radius in that order, each behind a presence int,
 * and the Creator reads them back in the same order. The point is written by calling its own
 * writeToParcel, so no class name goes into the parcel and the Creator must call
 * GeoFencePoint.CREATOR itself. Because isInside takes part in equals and hashCode, calling
 * setIsInside changes an instance's hash.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class Geofence implements Parcelable {
    public static final Parcelable.Creator<Geofence> CREATOR = new Creator();
    private final String id;
    /**
     * The only mutable field. A Geofence kept in a HashSet or used as a HashMap key must be
     * removed before setIsInside and added again afterwards, or lookups will miss it.
     */
    private Boolean isInside;
    private final GeoFencePoint point;
    private final Float radius;

    public final String getId() {
        return this.id;
    }

    public final GeoFencePoint getPoint() {
        return this.point;
    }

    public final Float getRadius() {
        return this.radius;
    }

    public final Boolean getIsInside() {
        return this.isInside;
    }

    // The id and inside flag under the names the analytics logger reads.
    public final String getGeofenceId() {
        return this.id;
    }

    public final Boolean getInside() {
        return this.isInside;
    }

    public final void setIsInside(Boolean isInside) {
        this.isInside = isInside;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        Boolean isInside = this.isInside;
        if (isInside == null) {
            out.writeInt(0);
        } else {
            Logger2.writeNullableBoolean(out, 1, isInside);
        }
        GeoFencePoint geoFencePoint = this.point;
        // A null point is a single 0; otherwise a 1 is followed by the point's own fields, with
        // type first.
        if (geoFencePoint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            geoFencePoint.writeToParcel(out, flags);
        }
        Float radius = this.radius;
        if (radius == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Radius goes last, so the Creator can read it only after it has consumed every int
            // and double of the nested point.
            out.writeFloat(radius.floatValue());
        }
    }

    public Geofence(String id, Boolean isInside, GeoFencePoint point, Float radius) {
        this.id = id;
        this.isInside = isInside;
        this.point = point;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Geofence)) {
            return false;
        }
        Geofence geofence = (Geofence) other;
        if (!Checks.areEqual(this.id, geofence.id)) {
            return false;
        }
        if (!Checks.areEqual(this.isInside, geofence.isInside)) {
            return false;
        }
        if (!Checks.areEqual(this.point, geofence.point)) {
            return false;
        }
        return Checks.areEqual(this.radius, geofence.radius);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Boolean isInside = this.isInside;
        int result2 = (result + (isInside == null ? 0 : isInside.hashCode())) * 31;
        GeoFencePoint geoFencePoint = this.point;
        int result3 = (result2 + (geoFencePoint == null ? 0 : geoFencePoint.hashCode())) * 31;
        Float radius = this.radius;
        return result3 + (radius != null ? radius.hashCode() : 0);
    }

    public final String toString() {
        String id = this.id;
        Boolean isInside = this.isInside;
        GeoFencePoint geoFencePoint = this.point;
        Float radius = this.radius;
        StringBuilder sb = new StringBuilder("Geofence(id=");
        sb.append(id);
        sb.append(", isInside=");
        sb.append(isInside);
        sb.append(", point=");
        sb.append(geoFencePoint);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(")");
        return sb.toString();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            GeoFencePoint geoFencePoint;
            Float radius;
            Checks.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            // The nested ternary reads the presence int first and only then the value int. A null
            // isInside consumes one int; a set one consumes two.
            Boolean isInside = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            if (parcel.readInt() == 0) {
                geoFencePoint = null;
            } else {
                // Reads the point's fields in place from the same parcel, continuing right after
                // the point's presence flag.
                geoFencePoint = GeoFencePoint.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                radius = null;
            } else {
                radius = Float.valueOf(parcel.readFloat());
            }
            return new Geofence(id, isInside, geoFencePoint, radius);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Geofence[i];
        }
    }
}
