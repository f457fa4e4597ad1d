/*
 * Bundles a list of schools with a student id and three release flags (manual, retry and an
 * optional override) so they can travel through an Android Parcel. Only the school list can change
 * after construction, through setSchools; the other fields are final. writeToParcel and the nested
 * Creator share one fixed field order. Each school is written and read by School's own parcel
 * code.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SchoolAndManuallyRelease implements Parcelable {
    private List<School> schools;
    private final boolean isManually;
    private final String studentId;
    private final boolean isRetryManually;
    /**
     * Nullable; the parcel keeps null distinct from false.
     */
    private final Boolean override;

    public final Boolean getOverride() {
        return override;
    }

    public final List<School> getSchools() {
        return schools;
    }

    public final String getStudentId() {
        return studentId;
    }

    public final boolean isManually() {
        return isManually;
    }

    // The popup's name for the same flag.
    public final boolean isManual() {
        return isManually;
    }

    public final boolean isRetryManually() {
        return isRetryManually;
    }

    /**
     * Accepts only an ArrayList, though the field and constructor take any List.
     */
    public final void setSchools(ArrayList<School> schools) {
        this.schools = schools;
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so the name and static
     * modifier must stay.
     */
    public static final Parcelable.Creator<SchoolAndManuallyRelease> CREATOR = new SchoolAndManuallyRelease.Creator();

    public static final class Creator implements Parcelable.Creator<SchoolAndManuallyRelease> {
        @Override
        public SchoolAndManuallyRelease createFromParcel(Parcel parcel) {
            // Stays null when the presence flag is 0, so a null list round-trips as null rather
            // than empty.
            ArrayList<School> schools = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                schools = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // Schools carry no per-entry flag, so this reads exactly size School records
                    // back to back.
                    schools.add(School.CREATOR.createFromParcel(parcel));
                }
            }
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order:
            // isManually, studentId, isRetryManually, then override's flag and value. Example: an
            // override of FALSE was written as 1,0 and reads back as Boolean.FALSE.
            return new SchoolAndManuallyRelease(schools, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public SchoolAndManuallyRelease[] newArray(int i) {
            return new SchoolAndManuallyRelease[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (schools == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(schools.size());
            for (School school : schools) {
                school.writeToParcel(out, flags);
            }
        }
        // Plain booleans need no presence flag; each is a single int, 1 for true and 0 for false.
        out.writeInt(isManually ? 1 : 0);
        out.writeString(studentId);
        out.writeInt(isRetryManually ? 1 : 0);
        // Uses the same two-int scheme as School.arrived: 0 for null, else 1 followed by the
        // value.
        if (override == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(override ? 1 : 0);
        }
    }

    public SchoolAndManuallyRelease(List<School> schools, boolean isManually, String studentId, boolean isRetryManually, Boolean override) {
        this.schools = schools;
        this.isManually = isManually;
        this.studentId = studentId;
        this.isRetryManually = isRetryManually;
        this.override = override;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchoolAndManuallyRelease)) {
            return false;
        }
        SchoolAndManuallyRelease schoolAndManuallyRelease = (SchoolAndManuallyRelease) other;
        if (!Objects.equals(schools, schoolAndManuallyRelease.schools)) {
            return false;
        }
    if (isManually != schoolAndManuallyRelease.isManually) {
        return false;
    }
    if (!Objects.equals(studentId, schoolAndManuallyRelease.studentId)) {
            return false;
        }
    if (isRetryManually != schoolAndManuallyRelease.isRetryManually) {
        return false;
    }
    if (!Objects.equals(override, schoolAndManuallyRelease.override)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain in equals' field order, so equal objects hash alike;
        // booleans add 1 or 0 and null references add 0.
        int result = (schools == null) ? 0 : schools.hashCode();
        int partial = ((result * 31) + (isManually ? 1 : 0)) * 31;
        String studentId = this.studentId;
        int combined = (((partial + (studentId == null ? 0 : studentId.hashCode())) * 31) + (isRetryManually ? 1 : 0)) * 31;
        Boolean override = this.override;
        return combined + (override != null ? override.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SchoolAndManuallyRelease(schools=" + schools + ", isManually=" + isManually + ", studentId=" + studentId + ", isRetryManually=" + isRetryManually + ", override=" + override + ")";
    }
}
