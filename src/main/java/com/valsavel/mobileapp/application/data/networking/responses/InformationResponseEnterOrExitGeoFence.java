/*
 * Holds one student's detail block in the enter-or-exit-geofence response as ten nullable strings,
 * each set once in the constructor. It crosses Android component boundaries as a Parcelable.
 * writeToParcel emits the ten strings in a fixed order, and the nested Creator reads them back in
 * that same order, so the two lists must change together. equals and hashCode both cover all ten
 * fields.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

/**
 * Every field is final and there are no setters, so an instance cannot change after construction.
 */
public final class InformationResponseEnterOrExitGeoFence implements Parcelable {

    private final String queueMode;
    private final String userType;
    private final String timeEvent;
    private final String queuedBy;
    private final String startTime;
    private final String startDate;
    private final String endTime;
    private final String endDate;
    private final String message;
    private final String releasedBy;

    // Public getters
    public final String getQueueMode() {
        return queueMode;
    }
    public final String getReleasedBy() {
        return releasedBy;
    }
    public final String getTimeEvent() {
        return timeEvent;
    }
    public final String getMessage() {
        return message;
    }
    public final String getStartTime() {
        return startTime;
    }
    public final String getEndTime() {
        return endTime;
    }
    public final String getEndDate() {
        return endDate;
    }
    public final String getQueuedBy() {
        return queuedBy;
    }
    public final String getStartDate() {
        return startDate;
    }

    /**
     * Parameters follow the parcel layout, which lets createFromParcel pass ten readString calls
     * straight in; reordering them here would swap field values after a parcel round trip.
     */
    public InformationResponseEnterOrExitGeoFence(String queueMode, String userType, String timeEvent,
                                                  String queuedBy, String startTime, String startDate,
                                                  String endTime, String endDate, String message, String releasedBy) {
        this.queueMode = queueMode;
        this.userType = userType;
        this.timeEvent = timeEvent;
        this.queuedBy = queuedBy;
        this.startTime = startTime;
        this.startDate = startDate;
        this.endTime = endTime;
        this.endDate = endDate;
        this.message = message;
        this.releasedBy = releasedBy;
    }

    @Override
    public String toString() {
        return "InformationResponseEnterOrExitGeoFence(" +
                "queueMode=" + queueMode + ", " +
                "userType=" + userType + ", " +
                "timeEvent=" + timeEvent + ", " +
                "queuedBy=" + queuedBy + ", " +
                "startTime=" + startTime + ", " +
                "startDate=" + startDate + ", " +
                "endTime=" + endTime + ", " +
                "endDate=" + endDate + ", " +
                "message=" + message + ", " +
                "releasedBy=" + releasedBy + ")";
    }

    // Rebuilds instances in the order writeToParcel writes the fields
    public static final Parcelable.Creator<InformationResponseEnterOrExitGeoFence> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<InformationResponseEnterOrExitGeoFence> {
        @Override
        public InformationResponseEnterOrExitGeoFence createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            // Java evaluates the ten arguments left to right, so each readString takes the next
            // string in the order writeToParcel wrote it, and a null written by writeString comes
            // back as null.
            return new InformationResponseEnterOrExitGeoFence(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public InformationResponseEnterOrExitGeoFence[] newArray(int size) {
            return new InformationResponseEnterOrExitGeoFence[size];
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNull(out, "out");
        // This order is the parcel layout, and StudentResponseEnterOrExitGeoFence writes it inline
        // when it nests one; a new field must take the same position in createFromParcel.
        out.writeString(queueMode);
        out.writeString(userType);
        out.writeString(timeEvent);
        out.writeString(queuedBy);
        out.writeString(startTime);
        out.writeString(startDate);
        out.writeString(endTime);
        out.writeString(endDate);
        out.writeString(message);
        out.writeString(releasedBy);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InformationResponseEnterOrExitGeoFence)) {
            return false;
        }
        InformationResponseEnterOrExitGeoFence o = (InformationResponseEnterOrExitGeoFence) other;
        // Compares the same ten fields that hashCode folds in, stopping at the first mismatch.
        return Checks.areEqual(this.queueMode, o.queueMode)
                && Checks.areEqual(this.userType, o.userType)
                && Checks.areEqual(this.timeEvent, o.timeEvent)
                && Checks.areEqual(this.queuedBy, o.queuedBy)
                && Checks.areEqual(this.startTime, o.startTime)
                && Checks.areEqual(this.startDate, o.startDate)
                && Checks.areEqual(this.endTime, o.endTime)
                && Checks.areEqual(this.endDate, o.endDate)
                && Checks.areEqual(this.message, o.message)
                && Checks.areEqual(this.releasedBy, o.releasedBy);
    }

    @Override
    public int hashCode() {
        // Uses a 31-based fold over the ten fields, with null counting as 0 and int overflow
        // wrapping silently. Example: if only releasedBy is set to "a", every earlier step stays
        // 0, so the result is "a".hashCode(), which is 97.
        int result = (queueMode != null ? queueMode.hashCode() : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (timeEvent != null ? timeEvent.hashCode() : 0);
        result = 31 * result + (queuedBy != null ? queuedBy.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (releasedBy != null ? releasedBy.hashCode() : 0);
        return result;
    }
}
