/*
 * Parcelable point with nullable longitude and latitude, stored longitude first, with getLatitude
 * and getLongitude as aliases for getLat and getLng. Each coordinate is parcelled as an int
 * presence marker followed, when present, by its double. The Creator reads them back in the same
 * longitude-then-latitude order.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class Coordinate implements Parcelable
{

    /**
     * Android finds this field by name when it rebuilds parcelled Coordinate objects.
     */
    public static final Parcelable.Creator<Coordinate> CREATOR = new Creator();
    private final Double lng;
    private final Double lat;

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final Double getLat()
    {
        return this.lat;
    }

    public final Double getLng()
    {
        return this.lng;
    }

    public final Double getLatitude() {
        return this.lat;
    }

    public final Double getLongitude() {
        return this.lng;
    }

    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof Coordinate ) )
        {
            return false;
        }
        Coordinate coordinate = (Coordinate) obj;
        if( !Checks.areEqual( this.lng, coordinate.lng ) )
        {
            return false;
        }
        return Checks.areEqual( this.lat, coordinate.lat );
    }


    public final int hashCode()
    {
        Double lng = this.lng;
        int i = 0;
        // A null coordinate adds 0, so a Coordinate with both values null hashes to 0.
        int result = (lng == null ? 0 : lng.hashCode()) * 31;
        Double lat = this.lat;
        if( lat != null )
        {
            i = lat.hashCode();
        }
        return result + i;
    }


    public final String toString()
    {
        Double lng = this.lng;
        Double lat = this.lat;

        StringBuilder sb = new StringBuilder("Coordinate(lng=");
        sb.append(lng);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Longitude is the first argument and latitude the second.
     */
    public Coordinate(Double lng, Double lat)
    {
        this.lng = lng;
        this.lat = lat;

    }

    public final void writeToParcel(
            Parcel parcel,
            int i
    )
    {
        Checks.checkNotNullParameter(parcel, "out");
        // Longitude must be written first, because createFromParcel fills the constructor's first
        // argument from the first marker.
        if (this.lng == null)
        {
            parcel.writeInt(0);

        }
        else
        {
            parcel.writeInt(1);
            parcel.writeDouble(this.lng.doubleValue());

        }
        if (this.lat == null)
        {

            parcel.writeInt(0);
        }
        else
        {
            parcel.writeInt(1);
            parcel.writeDouble(this.lat.doubleValue());
        }

    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(
                Parcel parcel
        )
        {

            Checks.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first marker-and-double pair becomes
            // lng and the second becomes lat. A 0 marker gives null, and no double is read for
            // that coordinate.
            return new Coordinate(
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
        }

        @Override
        public final Object[] newArray(
                int i
        )
        {
            return new Coordinate[i];
        }
    }
}
