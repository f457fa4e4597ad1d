/*
 * Groups the per-day add-bus details under one student and parcels the student together with its
 * detail list. writeToParcel writes the id and name, then either 0 for no list or a header
 * followed by each detail's own parcel form. Creator.createFromParcel reads a marker, a count and
 * that many details through ApiResponseAddBusStatusDetail.CREATOR. setDetails can replace the list
 * after parsing, which changes equals and hashCode.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseAddBusStudents implements Parcelable {
    public static final Parcelable.Creator<ApiResponseAddBusStudents> CREATOR = new Creator();
    private List<ApiResponseAddBusStatusDetail> details;
    private final String studentId;
    private final String studentName;

    /**
     * Stores the given list itself, so the caller and this object share it.
     */
    public ApiResponseAddBusStudents(String studentId, String studentName, ArrayList<ApiResponseAddBusStatusDetail> details) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.details = details;
    }

    public final List<ApiResponseAddBusStatusDetail> getDetails() {
        return details;
    }

    public final String getStudentName() {
        return studentName;
    }

    public final void setDetails(ArrayList<ApiResponseAddBusStatusDetail> list) {
        this.details = list;
    }

    public final String toString() {
        String str = this.studentId;
        String str2 = this.studentName;
        List<ApiResponseAddBusStatusDetail> list = this.details;
        return "ApiResponseAddBusStudents(studentId=" + str + ", studentName=" + str2 + ", details=" + list + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterIsNotNull(out, "out");
        out.writeString(this.studentId);
        out.writeString(this.studentName);
        List<ApiResponseAddBusStatusDetail> list = this.details;
        // A null list ends the record with a single 0 and nothing after it, so details must stay
        // the last field written.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // The creator expects this helper to have written a nonzero marker and the list size
        // before the loop writes each element, for example 1, 2 and then two detail records.
        Iterator iterator = Logger2.writeListHeader(out, 1, list);
        while (iterator.hasNext()) {
            ((ApiResponseAddBusStatusDetail) iterator.next()).writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<ApiResponseAddBusStudents> {
        public final ApiResponseAddBusStudents createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Checks.checkParameterIsNotNull(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            // Reading mirrors the write side: 0 means no list; otherwise the count comes next and
            // sizes the ArrayList before the details are read one by one.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                // Each pass consumes exactly one detail record, so the count must match what the
                // writer put out or every following read shifts.
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(ApiResponseAddBusStatusDetail.CREATOR.createFromParcel(parcel));
                }
            }
            return new ApiResponseAddBusStudents(readString, readString2, arrayList);
        }

        public final ApiResponseAddBusStudents[] newArray(int i) {
            return new ApiResponseAddBusStudents[i];
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseAddBusStudents)) {
            return false;
        }
        ApiResponseAddBusStudents apiResponseAddBusStudents = (ApiResponseAddBusStudents) other;
        if (!Checks.areEqual(studentId, apiResponseAddBusStudents.studentId)) {
            return false;
        }
        if (!Checks.areEqual(studentName, apiResponseAddBusStudents.studentName)) {
            return false;
        }
        if (!Checks.areEqual(details, apiResponseAddBusStudents.details)) {
            return false;
        }
        return true;
    }

    /**
     * Chains studentId, studentName and details with 31 in that order, null as 0; with both
     * strings null and an empty details list the result is (0*31 + 0)*31 + 1 = 1.
     */
    public final int hashCode() {
        String str = this.studentId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.studentName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        List<ApiResponseAddBusStatusDetail> list = this.details;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }
}
