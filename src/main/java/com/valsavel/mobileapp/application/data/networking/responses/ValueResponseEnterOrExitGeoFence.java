/*
 * Carries the student list of the enter-or-exit-geofence reply and is the value that
 * ResponseEnterOrExitGeoFence wraps. Its parcel form is a presence marker, the list size, and each
 * student's own fields back to back. The Creator reads the same sequence into a new ArrayList, so
 * a null list and an empty list each come back as they were sent.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.Checks;

public final class ValueResponseEnterOrExitGeoFence implements Parcelable {
    public static final Parcelable.Creator<ValueResponseEnterOrExitGeoFence> CREATOR = new Creator();
    private final List<StudentResponseEnterOrExitGeoFence> students;

    public final List<StudentResponseEnterOrExitGeoFence> getStudents() {
        return this.students;
    }


    /**
     * The list is stored as passed, not copied, and getStudents returns that same reference.
     */
    public ValueResponseEnterOrExitGeoFence(ArrayList<StudentResponseEnterOrExitGeoFence> students) {
        super();
        this.students = students;
    }

    public String toString() {
        return "ValueResponseEnterOrExitGeoFence(" + "students=" + this.students + ")";
    }

    public int hashCode() {
        return this.students != null ? this.students.hashCode() : 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ValueResponseEnterOrExitGeoFence)) {
            return false;
        } else {
            ValueResponseEnterOrExitGeoFence value = (ValueResponseEnterOrExitGeoFence)o;
            return Checks.areEqual(this.students, value.students);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNull(out, "out");
        List<StudentResponseEnterOrExitGeoFence> students = this.students;
        // 0 marks a missing list; otherwise 1, the size, then each entry
        if (students == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Students have variable-length layouts, so the reader needs this count to know when
            // to stop. Example: two students write 1, 2, then each student's full layout in list
            // order.
            out.writeInt(students.size());
            Iterator<StudentResponseEnterOrExitGeoFence> iterator = students.iterator();

            while(iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }
        }

    }

    public static final class Creator implements Parcelable.Creator<ValueResponseEnterOrExitGeoFence> {
        @Override
        public ValueResponseEnterOrExitGeoFence[] newArray(int size) {
            return new ValueResponseEnterOrExitGeoFence[size];
        }

        @Override
        public ValueResponseEnterOrExitGeoFence createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            ArrayList<StudentResponseEnterOrExitGeoFence> students = null;
            int index;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                // A negative count makes this constructor throw IllegalArgumentException.
                ArrayList<StudentResponseEnterOrExitGeoFence> list = new ArrayList<>(count);

                index = 0;

                // Reads exactly count students, each consuming its own markers and strings, so the
                // parcel position ends right after the last one.
                while(index != count) {
                    list.add(StudentResponseEnterOrExitGeoFence.CREATOR.createFromParcel(parcel));
                    ++index;
                }

                students = list;
            }

            return new ValueResponseEnterOrExitGeoFence(students);
        }

    }
}
