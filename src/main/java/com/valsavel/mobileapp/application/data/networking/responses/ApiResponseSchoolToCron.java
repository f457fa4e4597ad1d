/*
 * Holds one school's id, its event type and its alternate dismissals, and turns them into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must walk the same order:
 * the id string, then the event-type flag and name, then a list flag, a count and a null marker
 * for each element.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.domain.model.SchoolEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

/**
 * School with its event type and alternate dismissals.
 */
public final class ApiResponseSchoolToCron implements Parcelable {

    public static final Parcelable.Creator<ApiResponseSchoolToCron> CREATOR = new Creator();

    private final String schoolId;
    private final SchoolEventType eventType;
    private final List<AlternateDismissal> alternateDismissal;

    public ApiResponseSchoolToCron(final String schoolId, final SchoolEventType eventType, final ArrayList<AlternateDismissal> alternateDismissal) {
        this.schoolId = schoolId;
        this.eventType = eventType;
        // Stores the caller's list itself, so any later changes the caller makes show through
        // getAlternateDismissal.
        this.alternateDismissal = alternateDismissal;
    }

    public final List getAlternateDismissal() {
        return this.alternateDismissal;
    }

    public final SchoolEventType getEventType() {
        return this.eventType;
    }

    public final String getSchoolId() {
        return this.schoolId;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        Checks.checkNotNullParameter(parcel, "out");
        parcel.writeString(schoolId);
        // The 0 or 1 flag tells the reader whether an enum name follows, so a null type reads back
        // as null.
        if (eventType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The enum is sent by constant name, and the reader's valueOf throws
            // IllegalArgumentException for a name that is not a SchoolEventType constant.
            parcel.writeString(eventType.name());
        }
        final List<AlternateDismissal> alternateDismissal = this.alternateDismissal;
        if (alternateDismissal == null) {
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero flag and then the element count before the elements, so
            // this header must keep that layout.
            final Iterator iterator = Logger2.writeHeaderAndIterate(parcel, 1, alternateDismissal);
            while (iterator.hasNext()) {
                final AlternateDismissal alternateDismissal2 = (AlternateDismissal) iterator.next();
                // Each entry has its own marker, so null entries survive the round trip in their
                // original positions.
                if (alternateDismissal2 == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    alternateDismissal2.writeToParcel(parcel, flags);
                }
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            final String string = parcel.readString();
            final int int1 = parcel.readInt();
            ArrayList<AlternateDismissal> arrayList = null;
            final SchoolEventType valueOf = (int1 == 0) ? null : SchoolEventType.valueOf(parcel.readString());
            if (parcel.readInt() != 0) {
                final int int2 = parcel.readInt();
                // A negative count makes the ArrayList constructor throw, and zero gives an empty
                // list. Example: flag 1, count 2, then markers 1 and 0 yields one dismissal
                // followed by null.
                arrayList = new ArrayList<AlternateDismissal>(int2);
                for (int int3 = 0; int3 != int2; ++int3) {
                    arrayList.add((parcel.readInt() == 0) ? null : AlternateDismissal.CREATOR.createFromParcel(parcel));
                }
            }
            return new ApiResponseSchoolToCron(string, valueOf, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ApiResponseSchoolToCron[i];
        }
    }
}
