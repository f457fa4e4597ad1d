/*
 * Describes one student's dismissal state: a mode and a queue mode, a status string, identity and
 * bus fields, time strings, scheduled dismissals and a history of status events. Instances are
 * built once through the thirteen-argument constructor and read through getters, two of which
 * expose the status and the event list under other names. writeToParcel and
 * Creator.createFromParcel must agree on one field order: the mode flag and name, the status, the
 * queue-mode flag and name, eight strings, and then the two lists, each behind a presence flag.
 * equals and hashCode both cover all thirteen fields, so the pair stays consistent.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.domain.model.ModeCronType;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduledDismissals;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import core.Checks;

public final class ApiResponseStudentToCron implements Parcelable {

    public static final Parcelable.Creator<ApiResponseStudentToCron> CREATOR = new Creator();

    private final ModeCronType mode;
    private final String status;
    private final QueueModeType queueMode;
    private final String studentId;
    private final String studentName;
    private final String busName;
    private final String id;
    private final String user;
    private final String time;
    private final String hour;
    private final String hourDate;
    private final List<ScheduledDismissals> scheduledDismissals;
    private final List<StudentStatusHistory> events;


    public final String getBusName() {
        return this.busName;
    }

    public final List getEvents() {
        return this.events;
    }

    public final String getHour() {
        return this.hour;
    }

    public final String getHourDate() {
        return this.hourDate;
    }

    public final String getId() {
        return this.id;
    }

    public final ModeCronType getMode() {
        return this.mode;
    }

    public final QueueModeType getQueueMode() {
        return this.queueMode;
    }

    public final List getScheduledDismissals() {
        return this.scheduledDismissals;
    }

    public final String getStatus() {
        return this.status;
    }

    /** The status and its history under the home screen's names. */
    public final String getStudentStatus() {
        return this.status;
    }

    /**
     * Returns the same list object as getEvents.
     */
    public final List getStudentStatusHistory() {
        return getEvents();
    }

    public final String getStudentId() {
        return this.studentId;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    /**
     * Parameters go straight into fields without copying, so both lists stay shared with the
     * caller. The parameter order is also the order in which Creator passes its reads back.
     */
    public ApiResponseStudentToCron(final ModeCronType mode, final String status, final QueueModeType queueMode, final String studentId, final String studentName, final String busName, final String id, final String user, final String time, final String hour, final String hourDate, final ArrayList<ScheduledDismissals> scheduledDismissals, final ArrayList<StudentStatusHistory> events) {
        this.mode = mode;
        this.status = status;
        this.queueMode = queueMode;
        this.studentId = studentId;
        this.studentName = studentName;
        this.busName = busName;
        this.id = id;
        this.user = user;
        this.time = time;
        this.hour = hour;
        this.hourDate = hourDate;
        this.scheduledDismissals = scheduledDismissals;
        this.events = events;
    }

    @Override
    public final String toString() {
        final ModeCronType mode = this.mode;
        final String status = this.status;
        final QueueModeType queueMode = this.queueMode;
        final String studentId = this.studentId;
        final String studentName = this.studentName;
        final String busName = this.busName;
        final String id = this.id;
        final String user = this.user;
        final String time = this.time;
        final String hour = this.hour;
        final String hourDate = this.hourDate;
        final List<ScheduledDismissals> scheduledDismissals = this.scheduledDismissals;
        final List<StudentStatusHistory> events = this.events;
        final StringBuilder builder = new StringBuilder("ApiResponseStudentToCron(mode=");
        builder.append(mode);
        builder.append(", status=");
        builder.append(status);
        builder.append(", queueMode=");
        builder.append(queueMode);
        builder.append(", studentId=");
        builder.append(studentId);
        builder.append(", studentName=");
        // The studentName value and the labels and values up to hourDate are handed to
        // Logger2.appendAll in the same field order that the labels name.
        Logger2.appendAll(builder, studentName, ", busName=", busName, ", id=");
        Logger2.appendAll(builder, id, ", user=", user, ", time=");
        Logger2.appendAll(builder, time, ", hour=", hour, ", hourDate=");
        builder.append(hourDate);
        builder.append(", scheduledDismissals=");
        builder.append(scheduledDismissals);
        builder.append(", events=");
        builder.append(events);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Checks.checkNotNullParameter(parcel, "out");
        final ModeCronType mode = this.mode;
        // A 0 flag means no name is written at all, so the reader must check the flag before
        // calling readString for the enum.
        if (mode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The mode is sent by constant name, and valueOf on the reading side throws
            // IllegalArgumentException for a name that is not a ModeCronType constant.
            parcel.writeString(mode.name());
        }
        parcel.writeString(this.status);
        final QueueModeType queueMode = this.queueMode;
        if (queueMode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(queueMode.name());
        }
        // These eight strings carry no flags, and the creator reads them back by position into
        // studentId through hourDate. Inserting or reordering a field here needs the same change
        // in Creator.
        parcel.writeString(this.studentId);
        parcel.writeString(this.studentName);
        parcel.writeString(this.busName);
        parcel.writeString(this.id);
        parcel.writeString(this.user);
        parcel.writeString(this.time);
        parcel.writeString(this.hour);
        parcel.writeString(this.hourDate);
        final List<ScheduledDismissals> scheduledDismissals = this.scheduledDismissals;
        if (scheduledDismissals == null) {
            parcel.writeInt(0);
        } else {
            // The reader takes a nonzero flag and then the element count before the elements, so
            // this header must produce that layout.
            final Iterator iterator = Logger2.writeHeaderAndIterate(parcel, 1, scheduledDismissals);
            // Scheduled dismissals carry no per-element null marker, unlike the school dismissals,
            // so every element must be non-null when it is written.
            while (iterator.hasNext()) {
                ((ScheduledDismissals) iterator.next()).writeToParcel(parcel, n);
            }
        }
        final List<StudentStatusHistory> events = this.events;
        if (events == null) {
            parcel.writeInt(0);
        } else {
            // Uses the same header layout as the scheduled dismissals and is written second, so it
            // lands where the creator reads the events list.
            final Iterator iterator2 = Logger2.writeHeaderAndIterate(parcel, 1, events);
            while (iterator2.hasNext()) {
                ((StudentStatusHistory) iterator2.next()).writeToParcel(parcel, n);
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
        if (!(o instanceof ApiResponseStudentToCron)) {
            return false;
        }
        final ApiResponseStudentToCron apiResponseStudentToCron = (ApiResponseStudentToCron) o;
        // Enums compare by identity with ==, which is exact for enum constants; the other fields
        // go through Checks.areEqual, and the chain stops at the first mismatch.
        return this.mode == apiResponseStudentToCron.mode && Checks.areEqual(this.status, apiResponseStudentToCron.status) && this.queueMode == apiResponseStudentToCron.queueMode && Checks.areEqual(this.studentId, apiResponseStudentToCron.studentId) && Checks.areEqual(this.studentName, apiResponseStudentToCron.studentName) && Checks.areEqual(this.busName, apiResponseStudentToCron.busName) && Checks.areEqual(this.id, apiResponseStudentToCron.id) && Checks.areEqual(this.user, apiResponseStudentToCron.user) && Checks.areEqual(this.time, apiResponseStudentToCron.time) && Checks.areEqual(this.hour, apiResponseStudentToCron.hour) && Checks.areEqual(this.hourDate, apiResponseStudentToCron.hourDate) && Checks.areEqual(this.scheduledDismissals, apiResponseStudentToCron.scheduledDismissals) && Checks.areEqual(this.events, apiResponseStudentToCron.events);
    }

    @Override
    public final int hashCode() {
        final ModeCronType mode = this.mode;
        // n starts at 0 so that a null events list adds nothing to the final sum.
        int n = 0;
        int hashCode;
        if (mode == null) {
            hashCode = 0;
        } else {
            hashCode = mode.hashCode();
        }
        final String status = this.status;
        int hashCode2;
        if (status == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = status.hashCode();
        }
        final QueueModeType queueMode = this.queueMode;
        int hashCode3;
        if (queueMode == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = queueMode.hashCode();
        }
        final String studentId = this.studentId;
        int hashCode4;
        if (studentId == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = studentId.hashCode();
        }
        final String studentName = this.studentName;
        int hashCode5;
        if (studentName == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = studentName.hashCode();
        }
        final String busName = this.busName;
        int hashCode6;
        if (busName == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = busName.hashCode();
        }
        final String id = this.id;
        int hashCode7;
        if (id == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = id.hashCode();
        }
        final String user = this.user;
        int hashCode8;
        if (user == null) {
            hashCode8 = 0;
        } else {
            hashCode8 = user.hashCode();
        }
        final String time = this.time;
        int hashCode9;
        if (time == null) {
            hashCode9 = 0;
        } else {
            hashCode9 = time.hashCode();
        }
        final String hour = this.hour;
        int hashCode10;
        if (hour == null) {
            hashCode10 = 0;
        } else {
            hashCode10 = hour.hashCode();
        }
        final String hourDate = this.hourDate;
        int hashCode11;
        if (hourDate == null) {
            hashCode11 = 0;
        } else {
            hashCode11 = hourDate.hashCode();
        }
        final List<ScheduledDismissals> scheduledDismissals = this.scheduledDismissals;
        int hashCode12;
        if (scheduledDismissals == null) {
            hashCode12 = 0;
        } else {
            hashCode12 = scheduledDismissals.hashCode();
        }
        final List<StudentStatusHistory> events = this.events;
        if (events != null) {
            n = events.hashCode();
        }
        // Folds the fields in order with a multiplier of 31, counting each null field as 0.
        // Example: with only events non-null, the result is its hash; with only
        // scheduledDismissals non-null with hash h, the result is h * 31. Int overflow wraps
        // silently, which still gives a usable hash.
        return (((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + n;
    }


    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order exactly, and int1 is the mode presence flag.
            final int int1 = parcel.readInt();
            ModeCronType valueOf = null;
            if (int1 == 0) {
                valueOf = null;
            } else {
                valueOf = ModeCronType.valueOf(parcel.readString());
            }
            final String string = parcel.readString();
            final int int2 = parcel.readInt();
            QueueModeType valueOf2 = null;
            if (int2 == 0) {
                valueOf2 = null;
            } else {
                valueOf2 = QueueModeType.valueOf(parcel.readString());
            }
            // string2 through string9 hold studentId, studentName, busName, id, user, time, hour
            // and hourDate in that order, as they are passed to the constructor below.
            final String string2 = parcel.readString();
            final String string3 = parcel.readString();
            final String string4 = parcel.readString();
            final String string5 = parcel.readString();
            final String string6 = parcel.readString();
            final String string7 = parcel.readString();
            final String string8 = parcel.readString();
            final String string9 = parcel.readString();
            ArrayList<ScheduledDismissals> arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
               final int i = parcel.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException,
                // and zero gives an empty list rather than null.
                arrayList = new ArrayList<>(i);
                int j = 0;
                // The loop runs until the index returned by addFromParcel equals the count, so
                // that call must keep advancing the index or the loop will not end.
                while (j != i) {
                    j = Logger2.addFromParcel(ScheduledDismissals.CREATOR, parcel, arrayList, j, 1);
                }
            }

            ArrayList<StudentStatusHistory> arrayList2;
            // This is the presence flag for the events list, read only after every scheduled
            // dismissal has been consumed.
            if (parcel.readInt() == 0) {
                arrayList2 = null;
            } else {
               final int i = parcel.readInt();
                arrayList2 = new ArrayList<>(i);
                int j = 0;
                while (j != i) {
                    j = Logger2.addFromParcel(StudentStatusHistory.CREATOR, parcel, arrayList2, j, 1);
                }
            }

            // The argument positions mirror the constructor's parameter order. Because all eight
            // strings are plain String, swapping two of them here would mix up fields without any
            // compile error.
            return new ApiResponseStudentToCron(valueOf, string, valueOf2, string2, string3, string4, string5, string6, string7, string8, string9, arrayList, arrayList2);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ApiResponseStudentToCron[i];
        }
    }
}
