/*
 * Parcelable rostering record for one student: id, full name, whether actions are allowed, an
 * optional notification type and the student's BusInfo entries. writeToParcel emits the fields in
 * a fixed order, with an int presence marker before each nullable non-string field, and the nested
 * Creator reads them back in exactly that order. Adding, removing or reordering a field means
 * changing both sides together. equals and hashCode cover all five fields.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import com.google.gson.annotations.SerializedName;

import core.Checks;

public final class BusRostering implements Parcelable
{


    public static final Parcelable.Creator<BusRostering> CREATOR = new Creator();

    /**
     * Gson reads and writes this value under the JSON key "id", so the Java name can change
     * without touching the JSON.
     */
    @SerializedName("id")
    private final String studentId;
    /**
     * The only mutable field. Since equals and hashCode include it, setCanDoActions changes both
     * results.
     */
    private Boolean canDoActions;
    private final String fullName;
    private final NotificationBusRosteringType notification;
    private final List<BusInfo> busInfo;

    /**
     * Returns the stored list itself, not a copy, just as getBuses does.
     */
    public final List getBusInfo()
    {
        return this.busInfo;
    }

    // The rostering view model's name for busInfo.
    public final List getBuses()
    {
        return this.busInfo;
    }

    public final Boolean getCanDoActions()
    {
        return this.canDoActions;
    }

    public final String getFullName()
    {
        return this.fullName;
    }

    public final NotificationBusRosteringType getNotification()
    {
        return this.notification;
    }

    public final String getStudentId()
    {
        return this.studentId;
    }

    public final void setCanDoActions(Boolean canDoActions)
    {
        this.canDoActions = canDoActions;
    }


    public final void writeToParcel(
            Parcel parcel,
            int i
    )
    {
        Checks.checkNotNullParameter( parcel, "out" );
        parcel.writeString( this.studentId );
        Boolean canDoActions = this.canDoActions;
        if( canDoActions == null )
        {
            parcel.writeInt( 0 );
        }
        else
        {
            Logger2.writeBooleanValue(
                    parcel,
                    1,
                    canDoActions
            );
        }
        parcel.writeString( this.fullName );
        // The enum is stored by constant name and restored with valueOf, which throws for a name
        // that is not a current constant. Renaming a constant therefore breaks reading a parcel
        // written under the old name.
        NotificationBusRosteringType notificationBusRosteringType = this.notification;
        if( notificationBusRosteringType == null )
        {
            parcel.writeInt( 0 );
        }
        else
        {
            parcel.writeInt( 1 );
            parcel.writeString( notificationBusRosteringType.name() );
        }
        // A null list writes only a 0 marker and returns early, since this is the last field.
        List<BusInfo> list = this.busInfo;
        if( list == null )
        {
            parcel.writeInt( 0 );
            return;
        }
        // The Creator expects the marker to be followed by the element count. Each BusInfo then
        // writes its own fields directly, with no class header, so the reader rebuilds them
        // through BusInfo.CREATOR.
        Iterator iterate = Logger2.beginList(parcel, 1, list);
        while( iterate.hasNext() )
        {
            ( (BusInfo) iterate.next() ).writeToParcel( parcel, i );
        }
    }


    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Keeps the given list as it is; no copy is made.
     */
    public BusRostering(
            String studentId,
            Boolean canDoActions,
            String fullName,
            NotificationBusRosteringType notificationBusRosteringType,
            ArrayList busInfo
    )
    {
        this.studentId = studentId;
        this.canDoActions = canDoActions;
        this.fullName = fullName;
        this.notification = notificationBusRosteringType;
        this.busInfo = busInfo;
    }




    public final boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof BusRostering ) )
        {
            return false;
        }
        BusRostering busRostering = (BusRostering) obj;
        if( !Checks.areEqual( this.studentId, busRostering.studentId ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.canDoActions, busRostering.canDoActions ) )
        {
            return false;
        }
        if( !Checks.areEqual( this.fullName, busRostering.fullName ) )
        {
            return false;
        }
        // Enum constants are compared by identity.
        if( this.notification != busRostering.notification )
        {
            return false;
        }
        return Checks.areEqual( this.busInfo, busRostering.busInfo );
    }


    public final int hashCode()
    {
        String studentId = this.studentId;
        int i = 0;
        int result = ( studentId == null ? 0 : studentId.hashCode() ) * 31;
        Boolean canDoActions = this.canDoActions;
        result = ( result + ( canDoActions == null ? 0 : canDoActions.hashCode() ) ) * 31;
        String fullName = this.fullName;
        result = ( result + ( fullName == null ? 0 : fullName.hashCode() ) ) * 31;
        NotificationBusRosteringType notificationBusRosteringType = this.notification;
        // An enum's hashCode is identity-based, so a rostering with a notification hashes
        // differently in different processes even for equal content. It stays consistent within
        // one process.
        result = (result + (notificationBusRosteringType == null ? 0 : notificationBusRosteringType.hashCode()) ) * 31;
        List<BusInfo> list = this.busInfo;
        if( list != null )
        {
            i = list.hashCode();
        }
        return result + i;
    }

    public final String toString()
    {
        String studentId = this.studentId;
        Boolean canDoActions = this.canDoActions;
        String fullName = this.fullName;
        NotificationBusRosteringType notificationBusRosteringType = this.notification;
        List<BusInfo> list = this.busInfo;
        StringBuilder sb = new StringBuilder("BusRostering(studentId=");
        sb.append(studentId);
        sb.append(", canDoActions=");
        sb.append(canDoActions);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", notification=");
        sb.append(notificationBusRosteringType);
        sb.append(", busInfo=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Checks.checkNotNullParameter( parcel, "parcel" );
            String studentId = parcel.readString();
            Boolean canDoActions = null;

            // A zero marker means canDoActions was null; otherwise the next int is non-zero for
            // true. The format therefore keeps null distinct from false.
            if( parcel.readInt() == 0 )
            {
                canDoActions = null;
            }
            else
            {
                canDoActions = Boolean.valueOf( parcel.readInt() != 0 );
            }
            String fullName = parcel.readString();

            NotificationBusRosteringType notificationBusRosteringType = null;
            if( parcel.readInt() != 0 )
            {
                notificationBusRosteringType = NotificationBusRosteringType.valueOf(
                        parcel.readString() );
            }
            List arrayList = null;

            // A zero marker leaves the list null, while a count of 0 gives an empty list, so null
            // and empty stay distinct. With a count of 2, the loop reads at indexes 0 and 1 and
            // stops when the returned index reaches 2.
            if( parcel.readInt() != 0 )
            {
                int readInt = parcel.readInt();
                arrayList = new ArrayList( readInt );
                // each call reads one BusInfo into the list and returns the next index
                for( int i = 0;
                        i != readInt;
                        i = Logger2.readParcelableInto(
                                BusInfo.CREATOR,
                                parcel,
                                arrayList,
                                i,
                                1
                        )
                )
                {
                }
            }
            return new BusRostering(
                    studentId,
                    canDoActions,
                    fullName,
                    notificationBusRosteringType,
                    (ArrayList) arrayList
            );
        }

        @Override
        public final Object[] newArray(int i)
        {
            // Lets Parcelable array reading allocate a typed array of the requested length.
            return new BusRostering[i];
        }
    }
}
