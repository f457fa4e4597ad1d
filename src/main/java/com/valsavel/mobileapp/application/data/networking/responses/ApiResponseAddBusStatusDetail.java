/*
 * Describes one day's outcome for a student in an add-bus result: whether an entry was inserted, a
 * message and the day. The class parcels those three fields. writeToParcel writes a presence
 * marker before the inserted flag, then the message and the day, and Creator.createFromParcel
 * reads them back in that order through the constructor. ApiResponseAddBusStudents relies on this
 * layout when it parcels its detail list.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseAddBusStatusDetail implements Parcelable {
    public static final Parcelable.Creator<ApiResponseAddBusStatusDetail> CREATOR = new Creator();
    private final String day;
    private final Boolean inserted;
    private final String message;

    public final String getDay() {
        return day;
    }

    public final Boolean getInserted() {
        return inserted;
    }

    public final String getMessage() {
        return message;
    }

    public final String toString() {
        Boolean bool = this.inserted;
        String str = this.message;
        String str2 = this.day;
        return "ApiResponseAddBusStatusDetail(inserted=" + bool + ", message=" + str + ", day=" + str2 + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterIsNotNull(out, "out");
        Boolean bool = this.inserted;
        if (bool == null) {
            out.writeInt(0);
        } else {
            // The creator reads a nonzero marker and then an int that becomes true when nonzero,
            // so this helper's output must keep that two-int shape for a non-null flag.
            Logger2.writeBooleanEntry(out, 1, bool);
        }
        out.writeString(this.message);
        out.writeString(this.day);
    }

    public static final class Creator implements Parcelable.Creator<ApiResponseAddBusStatusDetail> {
        public final ApiResponseAddBusStatusDetail createFromParcel(Parcel parcel) {
            Checks.checkParameterIsNotNull(parcel, "parcel");
            // Arguments are evaluated left to right, which keeps the flag read ahead of the
            // message and day reads.
            return new ApiResponseAddBusStatusDetail(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
        }

        public final ApiResponseAddBusStatusDetail[] newArray(int i) {
            return new ApiResponseAddBusStatusDetail[i];
        }
    }

    public ApiResponseAddBusStatusDetail(Boolean inserted, String message, String day) {
        this.inserted = inserted;
        this.message = message;
        this.day = day;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseAddBusStatusDetail)) {
            return false;
        }
        ApiResponseAddBusStatusDetail apiResponseAddBusStatusDetail = (ApiResponseAddBusStatusDetail) other;
        if (!Checks.areEqual(inserted, apiResponseAddBusStatusDetail.inserted)) {
            return false;
        }
        if (!Checks.areEqual(message, apiResponseAddBusStatusDetail.message)) {
            return false;
        }
        if (!Checks.areEqual(day, apiResponseAddBusStatusDetail.day)) {
            return false;
        }
        return true;
    }

    /**
     * Chains inserted, message and day with 31, null as 0; inserted true with both strings null
     * gives (1231*31 + 0)*31 + 0 = 1182991, and false would start from 1237.
     */
    public final int hashCode() {
        Boolean bool = this.inserted;
        int i = 0;
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.day;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }
}
