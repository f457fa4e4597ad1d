/*
 * Describes one student in the enter-or-exit-geofence reply: a nullable show flag, an optional
 * InformationResponseEnterOrExitGeoFence detail block, and id, name, status and dismissal-id
 * strings. ResponseEnterOrExitGeoFence reads the status string when scanning for students outside
 * dismissal time. In the parcel, the flag and the detail block each get a presence marker, the
 * detail block writes its ten strings inline, and the four strings follow. createFromParcel undoes
 * this in one expression that relies on left-to-right argument evaluation.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class StudentResponseEnterOrExitGeoFence implements Parcelable {
    public static final Parcelable.Creator<StudentResponseEnterOrExitGeoFence> CREATOR = new Creator();
    private final Boolean show;
    private final InformationResponseEnterOrExitGeoFence information;
    private final String studentId;
    private final String studentName;
    private final String studentStatus;
    private final String dismissalId;

    public final Boolean getShow() {
        return this.show;
    }

    public final InformationResponseEnterOrExitGeoFence getInformation() {
        return this.information;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    public final String getStudentStatus() {
        return this.studentStatus;
    }

    public final String getDismissalId() {
        return this.dismissalId;
    }

    /** The server's per-student error flag (set by Gson; not parcelled). */
    private Boolean error;

    public final Boolean getError() {
        return this.error;
    }


    /**
     * The parameter order equals the parcel order, which lets createFromParcel build the object in
     * a single call.
     */
    public StudentResponseEnterOrExitGeoFence(Boolean show,InformationResponseEnterOrExitGeoFence information,String studentId, String studentName, String studentStatus, String dismissalId) {
        super();
        this.show = show;
        this.information = information;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentStatus = studentStatus;
        this.dismissalId = dismissalId;
    }

    public String toString() {
        return "StudentResponseEnterOrExitGeoFence(" + "show=" + this.show + ", " + "information=" + this.information + ", " + "studentId=" + this.studentId + ", " + "studentName=" + this.studentName + ", " + "studentStatus=" + this.studentStatus + ", " + "dismissalId=" + this.dismissalId + ")";
    }

    /**
     * Folds the six parcelled fields with multiplier 31, counting null as 0, and delegates to the
     * detail block's own hashCode; error is left out, as in equals.
     */
    public int hashCode() {
        int result = show != null ? show.hashCode() : 0;
        result = result * 31 + (information != null ? information.hashCode() : 0);
        result = result * 31 + (studentId != null ? studentId.hashCode() : 0);
        result = result * 31 + (studentName != null ? studentName.hashCode() : 0);
        result = result * 31 + (studentStatus != null ? studentStatus.hashCode() : 0);
        result = result * 31 + (dismissalId != null ? dismissalId.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StudentResponseEnterOrExitGeoFence)) {
            return false;
        } else {
            StudentResponseEnterOrExitGeoFence student = (StudentResponseEnterOrExitGeoFence)o;
            // These nested checks run in the same field order as hashCode and stop at the first
            // mismatch.
            if (Checks.areEqual(this.show, student.show)) {
                if (Checks.areEqual(this.information, student.information)) {
                    if (Checks.areEqual(this.studentId, student.studentId)) {
                        if (Checks.areEqual(this.studentName, student.studentName)) {
                            if (Checks.areEqual(this.studentStatus, student.studentStatus)) {
                                if (Checks.areEqual(this.dismissalId, student.dismissalId)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNull(out, "out");
        // Nullable members are preceded by 0 when missing and 1 when present
        if (this.show == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.show ? 1 : 0);
        }

        // A present detail block adds 1 followed by its ten strings. Example: show false and no
        // detail block writes the ints 1, 0, 0 before the four strings.
        InformationResponseEnterOrExitGeoFence information = this.information;
        if (information == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            information.writeToParcel(out, flags);
        }

        // These four strings come last, so a reader must first consume exactly the show and
        // detail-block entries, or every string here shifts.
        out.writeString(this.studentId);
        out.writeString(this.studentName);
        out.writeString(this.studentStatus);
        out.writeString(this.dismissalId);
    }

    public static final class Creator implements Parcelable.Creator<StudentResponseEnterOrExitGeoFence> {
        @Override
        public StudentResponseEnterOrExitGeoFence[] newArray(int size) {
            return new StudentResponseEnterOrExitGeoFence[size];
        }

        @Override
        public StudentResponseEnterOrExitGeoFence createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            // Arguments run left to right: the show marker comes first, then the flag (read only
            // when the marker is non-zero), then the detail-block marker, then the nested creator,
            // then the four strings. Reordering these arguments would misread the parcel.
            return new StudentResponseEnterOrExitGeoFence(parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : InformationResponseEnterOrExitGeoFence.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

    }
}
