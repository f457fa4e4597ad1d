/*
 * Wraps the top-level enter-or-exit-geofence reply: an optional ValueResponseEnterOrExitGeoFence
 * holding the student list, plus an error flag. anyStudentNotInDismissalTime walks from value to
 * its students and checks each student's status string. equals, hashCode and the parcel form all
 * depend on value alone.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import core.Checks;

public final class ResponseEnterOrExitGeoFence extends ApiOperationResponse implements Parcelable {
    public static final Parcelable.Creator<ResponseEnterOrExitGeoFence> CREATOR = new Creator();
    private final ValueResponseEnterOrExitGeoFence value;
    
    public final ValueResponseEnterOrExitGeoFence getValue() {
        return this.value;
    }

    /** The server's error flag for the whole call (set by Gson; not parcelled). */
    private Boolean error;

    public final Boolean getError() {
        return this.error;
    }
    
    public ResponseEnterOrExitGeoFence(ValueResponseEnterOrExitGeoFence value) {
        super();
        this.value = value;
    }
    
    public String toString() {
        return "ResponseEnterOrExitGeoFence(" + "value=" + this.value + ")";
    }

    // True when at least one student is reported outside the dismissal time
    public boolean anyStudentNotInDismissalTime() {
        // A null value or a null list both count as having no such student, so an absent reply
        // yields false. The match is exact and case-sensitive, and a null status never matches
        // because the constant is the receiver of equals.
        if (this.value == null) return false;
        List<StudentResponseEnterOrExitGeoFence> list = this.value.getStudents();
        if (list == null) return false;
        for (StudentResponseEnterOrExitGeoFence s : list) {
            if ("NOT_IN_DISMISSAL_TIME".equals(s.getStudentStatus())) {
                return true;
            }
        }
        return false;
    }
    
    public int hashCode() {
        // Mirrors equals, so two replies that differ only in error hash and compare alike.
        return (this.value != null ? this.value.hashCode() : 0);
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseEnterOrExitGeoFence)) {
            return false;
        } else {
            ResponseEnterOrExitGeoFence response = (ResponseEnterOrExitGeoFence)o;
            return Checks.areEqual(this.value, response.value);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNull(out, "out");
        ValueResponseEnterOrExitGeoFence value = this.value;
        // A leading 0 marks a missing value, 1 a present one
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Right after this 1, the nested value writes its own list marker, size and students,
            // so the reader must hand the same parcel position to
            // ValueResponseEnterOrExitGeoFence.CREATOR.
            value.writeToParcel(out, flags);
        }
    }
    
    public static final class Creator implements Parcelable.Creator<ResponseEnterOrExitGeoFence> {
        @Override
        public ResponseEnterOrExitGeoFence[] newArray(int size) {
            return new ResponseEnterOrExitGeoFence[size];
        }
        
        @Override
        public ResponseEnterOrExitGeoFence createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            // Reads the marker first: 0 yields a reply with no value, and any other value lets the
            // nested creator consume the following fields.
            return new ResponseEnterOrExitGeoFence(parcel.readInt() == 0 ? null : ValueResponseEnterOrExitGeoFence.CREATOR.createFromParcel(parcel));
        }

    }
}
