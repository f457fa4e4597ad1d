/*
 * Holds a type string and a list of double coordinates and parcels them. writeToParcel emits the
 * type, then either a 0 for a null list or a presence flag, a count and each double. The Creator
 * reads the same sequence into a new ArrayList. Geofence embeds this layout directly in its own
 * parcel, so any change here shifts every field Geofence writes after the point.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class GeoFencePoint implements Parcelable {
    public static final Parcelable.Creator<GeoFencePoint> CREATOR = new Creator();
    private final List<Double> coordinates;
    private final String type;

    /**
     * Returns the stored list itself, the one passed to the constructor, so changes made through
     * it show up in equals, hashCode and the next parcel.
     */
    public final List getCoordinates() {
        return this.coordinates;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeString(this.type);
        List<Double> list = this.coordinates;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // The Creator reads a nonzero flag, then a count, then that many doubles. The helper given
        // flag 1 here must therefore write the flag and count before the loop below writes each
        // value.
        Iterator iterator = Logger2.writeNullableList(out, 1, list);
        while (iterator.hasNext()) {
            // Each element is unboxed through Number, so a null element throws here.
            out.writeDouble(((Number) iterator.next()).doubleValue());
        }
    }

    public GeoFencePoint(String type, ArrayList coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoFencePoint)) {
            return false;
        }
        GeoFencePoint geoFencePoint = (GeoFencePoint) other;
        if (!Checks.areEqual(this.type, geoFencePoint.type)) {
            return false;
        }
        return Checks.areEqual(this.coordinates, geoFencePoint.coordinates);
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        List<Double> list = this.coordinates;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        String type = this.type;
        List<Double> list = this.coordinates;
        StringBuilder sb = new StringBuilder("GeoFencePoint(type=");
        sb.append(type);
        sb.append(", coordinates=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList coordinates;
            Checks.checkNotNullParameter(parcel, "parcel");
            String type = parcel.readString();
            if (parcel.readInt() == 0) {
                coordinates = null;
            } else {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                // A count of 0 yields an empty list, which stays distinct from the null list
                // restored from flag 0.
                for (int i = 0; i != size; i++) {
                    list.add(Double.valueOf(parcel.readDouble()));
                }
                coordinates = list;
            }
            return new GeoFencePoint(type, coordinates);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GeoFencePoint[i];
        }
    }
}
