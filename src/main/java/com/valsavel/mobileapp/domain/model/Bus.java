/*
 * Bus record holding an id, name, link, school id, a per-day capacity list and a nullable
 * selection flag, with value equality and a readable toString. No constructor is declared, so a
 * new instance starts with every field null. Only the selection flag has setters here.
 */
package com.valsavel.mobileapp.domain.model;

import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class Bus
{

    private String id;
    private String name;
    private String link;
    private String schoolId;
    /**
     * Each entry is one day's BusCapacity. Both getters hand out this list itself, so changes made
     * through them change this Bus.
     */
    private List<BusCapacity> capacity;
    private Boolean isSelected;

    public final String getId()
    {
        return this.id;
    }

    public final String getName()
    {
        return this.name;
    }

    public final String getLink()
    {
        return this.link;
    }

    public final String getSchoolId()
    {
        return this.schoolId;
    }

    public final List getCapacity()
    {
        return this.capacity;
    }

    public final Boolean getIsSelected()
    {
        return this.isSelected;
    }

    /**
     * Both setters write the same field. Because isSelected takes part in equals and hashCode,
     * changing it while the Bus is held in a hash-based set or used as a map key changes its hash.
     */
    public final void setIsSelected(Boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    // The rostering view model's names for capacity and isSelected.
    public final List getCapacities()
    {
        return this.capacity;
    }

    public final void setSelected(Boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    /**
     * Fields are read into locals and joined with Logger2 helpers, ending with capacity,
     * isSelected and a closing parenthesis.
     */
    public final String toString()
    {
        String id = this.id;
        String name = this.name;
        String link = this.link;
        String schoolId = this.schoolId;
        List<BusCapacity> capacity = this.capacity;
        Boolean isSelected = this.isSelected;
        StringBuilder sb = Logger2.startBuilder(
                "Bus(id=",
                id,
                ", name=",
                name,
                ", link="
        );
        Logger2.appendFields(
                sb,
                link,
                ", schoolId=",
                schoolId,
                ", capacity="
        );
        sb.append( capacity );
        sb.append( ", isSelected=" );
        sb.append( isSelected );
        sb.append( ')' );
        return sb.toString();
    }

    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof Bus ) )
        {
            return false;
        }
        Bus bus = (Bus) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        // isSelected is included, so a selected copy and an unselected copy differ.
        if( !Checks.areEqual( this.id, bus.id ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.name, bus.name ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.link, bus.link ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.schoolId, bus.schoolId ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.capacity, bus.capacity ) )
        {
            return false;
        }
        return Checks.areEqual( this.isSelected, bus.isSelected );
    }


    /**
     * Null fields contribute 0, and each step multiplies by 31 before adding the next field, so a
     * Bus with every field null hashes to 0.
     */
    public final int hashCode()
    {
        String id = this.id;
        int i = 0;
        int result = ( id == null ? 0 : id.hashCode() ) * 31;
        String name = this.name;
        result = ( result + ( name == null ? 0 : name.hashCode() ) ) * 31;
        String link = this.link;
        result = ( result + ( link == null ? 0 : link.hashCode() ) ) * 31;
        String schoolId = this.schoolId;
        result = ( result + ( schoolId == null ? 0 : schoolId.hashCode() ) ) * 31;
        List<BusCapacity> capacity = this.capacity;
        result = ( result + ( capacity == null ? 0 : capacity.hashCode() ) ) * 31;
        Boolean isSelected = this.isSelected;
        if( isSelected != null )
        {
            i = isSelected.hashCode();
        }
        return result + i;
    }
}
