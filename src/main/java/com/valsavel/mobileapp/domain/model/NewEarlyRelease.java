/*
 * Groups students under one early release identified by id, hour and hourDate, and parcels the
 * whole group. writeToParcel writes the three strings, then either 0 for a null list or a flag and
 * count followed by each StudentEarlyRelease's own fields. The Creator reads the same sequence and
 * rebuilds each student through StudentEarlyRelease.CREATOR. The students list is the only field
 * that can be replaced after construction, and it feeds equals and hashCode.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class NewEarlyRelease implements Parcelable {
    public static final Parcelable.Creator<NewEarlyRelease> CREATOR = new Creator();
    private final String hour;
    private final String hourDate;
    private final String id;
    /**
     * Typed loosely at the setter and constructor, so any List can be stored. writeToParcel casts
     * every element to StudentEarlyRelease and throws ClassCastException on anything else.
     */
    private List<StudentEarlyRelease> students;

    public final String getHour() {
        return this.hour;
    }

    public final String getHourDate() {
        return this.hourDate;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this object's equality
     * and parcel output.
     */
    public final List getStudents() {
        return this.students;
    }

    public final void setStudents(List list) {
        this.students = list;
    }

    public final String toString() {
        String id = this.id;
        String hour = this.hour;
        String hourDate = this.hourDate;
        List<StudentEarlyRelease> list = this.students;
        return Logger2.startString("NewEarlyRelease(id=", id, ", hour=", hour, ", hourDate=").append(hourDate).append(", students=")
                .append(list).append(")").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.hour);
        out.writeString(this.hourDate);
        List<StudentEarlyRelease> list = this.students;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        Iterator iterator = Logger2.writeNullableList(out, 1, list);
        // Each student is written inline without its class name, which is why the Creator must use
        // StudentEarlyRelease.CREATOR directly.
        while (iterator.hasNext()) {
            ((StudentEarlyRelease) iterator.next()).writeToParcel(out, flags);
        }
    }

    public NewEarlyRelease(String id, String hour, String hourDate, List list) {
        this.id = id;
        this.hour = hour;
        this.hourDate = hourDate;
        this.students = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewEarlyRelease)) {
            return false;
        }
        NewEarlyRelease newEarlyRelease = (NewEarlyRelease) other;
        if (!Checks.areEqual(this.id, newEarlyRelease.id)) {
            return false;
        }
        if (!Checks.areEqual(this.hour, newEarlyRelease.hour)) {
            return false;
        }
        if (!Checks.areEqual(this.hourDate, newEarlyRelease.hourDate)) {
            return false;
        }
        return Checks.areEqual(this.students, newEarlyRelease.students);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int result2 = (id == null ? 0 : id.hashCode()) * 31;
        String hour = this.hour;
        int result3 = (result2 + (hour == null ? 0 : hour.hashCode())) * 31;
        String hourDate = this.hourDate;
        int result4 = (result3 + (hourDate == null ? 0 : hourDate.hashCode())) * 31;
        List<StudentEarlyRelease> list = this.students;
        return result4 + (list != null ? list.hashCode() : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList students;
            Checks.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String hour = parcel.readString();
            String hourDate = parcel.readString();
            if (parcel.readInt() == 0) {
                students = null;
            } else {
                // A count of 0 gives an empty list, kept distinct from the null list that flag 0
                // restores.
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    // The loop depends on readListItem returning the next index and exits only
                    // when that index equals size. The helper must therefore advance i by the step
                    // 1 passed here.
                    i = Logger2.readListItem(StudentEarlyRelease.CREATOR, parcel, list, i, 1);
                }
                students = list;
            }
            return new NewEarlyRelease(id, hour, hourDate, students);
        }

        @Override
        public final Object[] newArray(int i) {
            return new NewEarlyRelease[i];
        }
    }
}
