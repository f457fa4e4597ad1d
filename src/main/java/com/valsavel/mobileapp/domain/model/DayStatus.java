/*
 * Carries one day's selection flag, optionally tied to a numeric id and a student id, and can
 * travel between Android components as a Parcelable. writeToParcel and the nested Creator must
 * agree field for field: id, studentId, day, then isSelected. Each nullable boxed value is
 * preceded by a presence int. isSelected is the only field that can change after construction, and
 * since it takes part in equals and hashCode, changing it alters both.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.Logger2;

import core.Checks;

public final class DayStatus implements Parcelable {
    public static final Parcelable.Creator<DayStatus> CREATOR = new Creator();
    private final String day;
    private final Integer id;
    /**
     * Boxed, so it can be null; a caller unboxing isEnabled, getSelected or getIsSelected to a
     * primitive boolean gets a NullPointerException in that case.
     */
    private Boolean isSelected;
    private final String studentId;

    public final String getDay() {
        return this.day;
    }

    /** The day and the selected flag under the home screen's names. */
    public final String getDate() {
        return this.day;
    }

    public final Boolean isEnabled() {
        return this.isSelected;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    public final Boolean getSelected() {
        return getIsSelected();
    }

    public final Boolean getIsSelected() {
        return this.isSelected;
    }

    public final void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        Integer id = this.id;
        // A 0 marks a missing id; otherwise 1 is followed by the value, which the Creator reads
        // with two readInt calls.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id.intValue());
        }
        out.writeString(this.studentId);
        out.writeString(this.day);
        Boolean isSelected = this.isSelected;
        if (isSelected == null) {
            out.writeInt(0);
        } else {
            // The Creator reads this back as a flag int and then an int that counts as true when
            // nonzero, so the helper must write that layout.
            Logger2.writeNullableBoolean(out, 1, isSelected);
        }
    }

    public DayStatus(Integer id, String studentId, String day, Boolean isSelected) {
        this.id = id;
        this.studentId = studentId;
        this.day = day;
        this.isSelected = isSelected;
    }

    public DayStatus(String day, Boolean isSelected) {
        // Home screen form with no id and an empty studentId, so two such objects are equal
        // whenever their day and flag match.
        this(null, "", day, isSelected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayStatus)) {
            return false;
        }
        DayStatus dayStatus = (DayStatus) other;
        if (!Checks.areEqual(this.id, dayStatus.id)) {
            return false;
        }
        if (!Checks.areEqual(this.studentId, dayStatus.studentId)) {
            return false;
        }
        if (!Checks.areEqual(this.day, dayStatus.day)) {
            return false;
        }
        return Checks.areEqual(this.isSelected, dayStatus.isSelected);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String studentId = this.studentId;
        int result2 = (result + (studentId == null ? 0 : studentId.hashCode())) * 31;
        String day = this.day;
        int result3 = (result2 + (day == null ? 0 : day.hashCode())) * 31;
        Boolean isSelected = this.isSelected;
        return result3 + (isSelected != null ? isSelected.hashCode() : 0);
    }

    public final String toString() {
        Integer id = this.id;
        String studentId = this.studentId;
        String day = this.day;
        Boolean isSelected = this.isSelected;
        return "DayStatus(id=" + id + ", studentId=" + studentId + ", day=" + day + ", isSelected=" + isSelected + ")";
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in constructor order,
            // which matches the write order id, studentId, day, isSelected.
            return new DayStatus(
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null
            );
        }

        @Override
        public final Object[] newArray(int i) {
            return new DayStatus[i];
        }
    }
}
