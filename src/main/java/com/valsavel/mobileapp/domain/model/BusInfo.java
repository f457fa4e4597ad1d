/*
 * Parcelable bus entry with an id, a name, a list of day strings and a mutable open flag.
 * writeToParcel and the nested Creator must agree on the field order (id, name, days, then the
 * flag) so that a BusInfo can be rebuilt from a parcel. equals and hashCode cover all four fields,
 * including the open flag.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class BusInfo implements Parcelable
{
    /**
     * Android finds this field by name when it rebuilds parcelled BusInfo objects.
     */
    public static final Parcelable.Creator<BusInfo> CREATOR = new Creator();

    private final String id;
    private final String name;
    private final List<String> days;
    /**
     * The only field that can change after construction. Null means the state was never set.
     */
    private Boolean isOpen;

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Takes isOpen first, unlike the field order, and keeps the passed list rather than a copy.
     */
    public BusInfo(
            Boolean isOpen,
            String id,
            String name,
            ArrayList days
    )
    {

        this.id = id;
        this.name = name;
        this.days = days;
        this.isOpen = isOpen;
    }

    public final List getDays()
    {
        return this.days;
    }

    public final String getId()
    {
        return this.id;
    }

    // The rostering view model's name for the id.
    public final String getBusId()
    {
        return this.id;
    }

    public final String getName()
    {
        return this.name;
    }

    public final Boolean getIsOpen()
    {
        return this.isOpen;
    }

    public final void setIsOpen(Boolean isOpen)
    {
        this.isOpen = isOpen;
    }

    // The swipe row's name for the same setter.
    public final void setOpen(Boolean isOpen)
    {
        this.isOpen = isOpen;
    }

    public final String toString()
    {
        String id = this.id;
        String name = this.name;
        List<String> days = this.days;
        Boolean isOpen = this.isOpen;
        StringBuilder sb = Logger2.startBuilder(
                "BusInfo(id=",
                id,
                ", name=",
                name,
                ", days="
        );
        sb.append(days);
        sb.append(", isOpen=");
        sb.append(isOpen);
        sb.append(')');
        return sb.toString();
    }


    /**
     * A null id, name or days is written with Parcel's null marker, and the Creator reads it back
     * as null.
     */
    public final void writeToParcel(
            Parcel parcel,
            int i
    )
    {
        Checks.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeStringList(this.days);

        // The Creator expects a 0 int for null. Otherwise it expects a non-zero presence int
        // followed by another int that is non-zero for true, so any change here must match
        // createFromParcel.
        Boolean isOpen = this.isOpen;
        if (isOpen == null)
        {
            parcel.writeInt(0);

        } else
        {
            Logger2.writeBooleanValue(
                    parcel,
                    1,
                    isOpen
            );
        }
    }


    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof BusInfo ) )
        {
            return false;
        }
        BusInfo busInfo = (BusInfo) obj;
        if( !Checks.areEqual( this.id, busInfo.id ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.name, busInfo.name ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.days, busInfo.days ) )
        {
            return false;
        }
        return Checks.areEqual( this.isOpen, busInfo.isOpen );
    }


    /**
     * Same 31-based scheme as the other models. A null isOpen adds 0, so an all-null BusInfo
     * hashes to 0.
     */
    public final int hashCode()
    {
        String id = this.id;
        int i = 0;
        int result = ( id == null ? 0 : id.hashCode() ) * 31;
        String name = this.name;
        result = ( result + ( name == null ? 0 : name.hashCode() ) ) * 31;
        List<String> days = this.days;
        result = ( result + ( days == null ? 0 : days.hashCode() ) ) * 31;
        Boolean isOpen = this.isOpen;
        return result + ( isOpen != null ? isOpen.hashCode() : i );
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Checks.checkNotNullParameter(parcel, "parcel");
            Boolean isOpen = null;
            String id = parcel.readString();
            String name = parcel.readString();
            ArrayList days = parcel.createStringArrayList();
            // A zero presence int leaves isOpen null. Otherwise the next int decides it, and any
            // non-zero value gives true.
            if (parcel.readInt() != 0) {
                isOpen = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new BusInfo(isOpen, id, name, days);
        }

        @Override
        public final Object[] newArray(int i)
        {
            // Lets Parcelable array reading allocate a typed array of the requested length.
            return new BusInfo[i];
        }
    }

}
