/*
 * A car colour choice with an optional id and a selection flag, compared and hashed by all three.
 * The colour is required: the full constructor rejects null, and the one-argument form supplies a
 * null id and an unselected state.
 */
package com.valsavel.mobileapp.domain.model;

import core.Checks;

public final class CarInformation
{

    private final CarColorType carColorType;
    private final Integer id;
    /**
     * There is no setter, so the flag is fixed at construction.
     */
    private boolean isSelected;

    public CarInformation(
            CarColorType carColorType
    )
    {
        // Delegates with a null id and isSelected false, so the null check on the colour still
        // runs.
        this(null,carColorType,false);
    }

    public final CarColorType getCarColorType()
    {
        return this.carColorType;
    }

    public final CarColorType getColorType() {
        return this.carColorType;
    }

    public final Integer getId()
    {
        return this.id;
    }

    public final boolean getIsSelected()
    {
        return this.isSelected;
    }

    public CarInformation(
            Integer id,
            CarColorType carColorType,
            boolean isSelected
    )
    {
        // Rejecting null here is what lets hashCode call carColorType.hashCode() without a null
        // check.
        Checks.checkNotNullParameter(carColorType, "carColorType");
        this.id = id;
        this.carColorType = carColorType;
        this.isSelected = isSelected;
    }


    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof CarInformation ) )
        {
            return false;
        }
        CarInformation carInformation = (CarInformation) obj;
        if (!Checks.areEqual(this.id, carInformation.id))
        {
            return false;
        }
        if( this.carColorType != carInformation.carColorType )
        {
            return false;
        }
        return this.isSelected == carInformation.isSelected;
    }


    /**
     * A null id contributes 0. The colour's identity-based enum hash makes results differ between
     * processes, though they stay consistent within one.
     */
    public final int hashCode()
    {
        Integer id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        return ((this.carColorType.hashCode() + result) * 31) + (this.isSelected ? 1 : 0);
    }


    public final String toString()
    {
        Integer id = this.id;
        CarColorType carColorType = this.carColorType;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder("CarInformation(id=");
        sb.append(id);
        sb.append(", carColorType=");
        sb.append(carColorType);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(')');

        return sb.toString();
    }
}
