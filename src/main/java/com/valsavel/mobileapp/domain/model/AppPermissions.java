/*
 * Immutable set of three permission flags with value equality. There are no setters, so the
 * constructor's values stay fixed, and two instances are equal exactly when all three flags match.
 */
package com.valsavel.mobileapp.domain.model;

public final class AppPermissions
{

    private boolean useBusRostering;
    private boolean canDoEarlyRelease;
    private boolean scheduleDismissalModes;

    public AppPermissions(
            boolean useBusRostering,
            boolean canDoEarlyRelease,
            boolean scheduleDismissalModes
    )
    {
        this.useBusRostering = useBusRostering;
        this.canDoEarlyRelease = canDoEarlyRelease;
        this.scheduleDismissalModes = scheduleDismissalModes;
    }

    public final boolean getCanDoEarlyRelease()
    {
        return canDoEarlyRelease;
    }

    public final boolean getScheduleDismissalModes()
    {
        return scheduleDismissalModes;
    }

    public final boolean getUseBusRostering()
    {
        return useBusRostering;
    }

    /**
     * Anything that is not an AppPermissions, including null, compares unequal; after that the
     * flags are checked in field order.
     */
    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !(obj instanceof AppPermissions) )
        {
            return false;
        }
        AppPermissions appPermissions = (AppPermissions) obj;
        if( this.useBusRostering != appPermissions.useBusRostering )
        {
            return false;
        }
        if( this.canDoEarlyRelease != appPermissions.canDoEarlyRelease )
        {
            return false;
        }
        return this.scheduleDismissalModes == appPermissions.scheduleDismissalModes;
    }


    /**
     * Each flag counts as 0 or 1, combined with the usual 31 multiplier. For example, (true,
     * false, true) gives 1*31+0 = 31, then 31*31+1 = 962.
     */
    public final int hashCode()
    {
        int useBusRosteringHash = this.useBusRostering ? 1 : 0;
        int result = ( useBusRosteringHash * 31 ) + ( this.canDoEarlyRelease ? 1 : 0 );
        return ( ( result * 31 ) + ( this.scheduleDismissalModes ? 1 : 0 ) );
    }

    public final String toString()
    {
        return "AppPermissions(useBusRostering="
                + this.useBusRostering + ", canDoEarlyRelease=" + this.canDoEarlyRelease + ", scheduleDismissalModes="+ this.scheduleDismissalModes + ')';
    }
}
