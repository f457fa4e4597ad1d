/*
 * Bundles a students list and a schools list, and parcels them as two flagged, counted lists of
 * ApiResponseStudentToCron and ApiResponseSchoolToCron entries. Each entry writes itself through
 * its own writeToParcel, and the creator rebuilds the entries through each type's CREATOR in the
 * same order, students first. Equality and hashing cover both lists.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseStudentToCronValue implements Parcelable {

    public static final Parcelable.Creator<ApiResponseStudentToCronValue> CREATOR = new Creator();

    private final List<ApiResponseStudentToCron> student;
    private final List<ApiResponseSchoolToCron> schools;

    public final List getSchools() {
        return this.schools;
    }

    public final List getStudent() {
        return this.student;
    }

    /**
     * Stores the caller's ArrayLists themselves, so the object stays only as fixed as those lists.
     */
    public ApiResponseStudentToCronValue(final ArrayList<ApiResponseStudentToCron> student, final ArrayList<ApiResponseSchoolToCron> schools) {
        this.student = student;
        this.schools = schools;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Checks.checkNotNullParameter(parcel, "out");
        final List<ApiResponseStudentToCron> student = this.student;
        // A null list writes only the 0 flag, while an empty list writes a nonzero flag and a
        // count of 0. They read back differently, as null and as an empty list.
        if (student == null) {
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero flag and the count before the first student, so this
            // header must keep that layout.
            final Iterator iterator = Logger2.writeHeaderAndIterate(parcel, 1, student);
            // Students carry no per-entry null marker, so every entry must be non-null here.
            while (iterator.hasNext()) {
                ((ApiResponseStudentToCron) iterator.next()).writeToParcel(parcel, n);
            }
        }
        final List<ApiResponseSchoolToCron> schools = this.schools;
        if (schools == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator2;
            // Schools follow every student entry, so their position in the stream depends on each
            // student writing exactly what its creator reads.
            iterator2 = Logger2.writeHeaderAndIterate(parcel, 1, schools);
            while (iterator2.hasNext()) {
                ((ApiResponseSchoolToCron) iterator2.next()).writeToParcel(parcel, n);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResponseStudentToCronValue)) {
            return false;
        }
        final ApiResponseStudentToCronValue apiResponseStudentToCronValue = (ApiResponseStudentToCronValue) o;
        return Checks.areEqual(this.student, apiResponseStudentToCronValue.student) && Checks.areEqual(this.schools, apiResponseStudentToCronValue.schools);
    }

    @Override
    public final int hashCode() {
        final List<ApiResponseStudentToCron> student = this.student;
        int hashCode;
        if (student == null) {
            hashCode = 0;
        } else {
            hashCode = student.hashCode();
        }
        final List<ApiResponseSchoolToCron> schools = this.schools;
        int hashCode2;
        if (schools == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = schools.hashCode();
        }
        // Example: with students null and schools an empty ArrayList, the result is 0 * 31 + 1 =
        // 1, since an empty list hashes to 1.
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final List<ApiResponseStudentToCron> student = this.student;
        final List<ApiResponseSchoolToCron> schools = this.schools;
        final StringBuilder builder = new StringBuilder("ApiResponseStudentToCronValue(student=");
        builder.append(student);
        builder.append(", schools=");
        builder.append(schools);
        builder.append(")");
        return builder.toString();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");

            ArrayList<ApiResponseStudentToCron> arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
               final int i = parcel.readInt();
                // A negative count makes the ArrayList constructor throw, and zero yields an empty
                // list.
                arrayList = new ArrayList<>(i);
                int j = 0;
                // The loop ends only when addFromParcel returns the count, so the index it returns
                // must keep moving toward that count.
                while (j != i) {
                    j = Logger2.addFromParcel(ApiResponseStudentToCron.CREATOR, parcel, arrayList, j, 1);
                }
            }

            ArrayList<ApiResponseSchoolToCron> arrayList2;
            if (parcel.readInt() == 0) {
                arrayList2 = null;
            } else {
               final int i = parcel.readInt();
                arrayList2 = new ArrayList<>(i);
                int j = 0;
                while (j != i) {
                    j = Logger2.addFromParcel(ApiResponseSchoolToCron.CREATOR, parcel, arrayList2, j, 1);
                }
            }

            // Students come first and schools second, matching both the write order and the
            // constructor's parameters.
            return new ApiResponseStudentToCronValue(arrayList, arrayList2);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ApiResponseStudentToCronValue[i];
        }
    }
}
