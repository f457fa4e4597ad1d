/*
 * One day's capacity figure for a bus: the day, the number of places and the student count,
 * compared and hashed by all three. It declares no constructor or setters, so nothing in this
 * class changes the values.
 */
package com.valsavel.mobileapp.domain.model;

import core.Checks;

public final class BusCapacity
{

    private String day;
    private Integer capacity;
    private Integer studentCount;


    public final Integer getCapacity()
    {
        return this.capacity;
    }

    public final String getDay()
    {
        return this.day;
    }

    public final Integer getStudentCount()
    {
        return this.studentCount;
    }

    // The rostering view model's name for the student count.
    public final Integer getOccupancy()
    {
        return this.studentCount;
    }

    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof BusCapacity ) )
        {
            return false;
        }
        BusCapacity busCapacity = (BusCapacity) obj;
        if( !Checks.areEqual( this.day, busCapacity.day ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.capacity, busCapacity.capacity ) )
        {
            return false;
        }
        return Checks.areEqual( this.studentCount, busCapacity.studentCount );
    }


    /**
     * Null fields add 0, and the 31 multiplier keeps field order significant, so an instance with
     * all three fields null hashes to 0. Swapping the capacity and studentCount values generally
     * changes the hash.
     */
    public final int hashCode()
    {
        String day = this.day;
        int i = 0;
        int result = ( day == null ? 0 : day.hashCode() ) * 31;
        Integer capacity = this.capacity;
        result = ( result + ( capacity == null ? 0 : capacity.hashCode() ) ) * 31;
        Integer studentCount = this.studentCount;
        if( studentCount != null )
        {
            i = studentCount.hashCode();
        }
        return result + i;
    }

    public final String toString()
    {
        return "BusCapacity(day="
                + this.day + ", capacity=" + this.capacity + ", studentCount=" + this.studentCount + ')';
    }
}
