/*
 * Reports the outcome of a queue-mode change for one student: an id, a message and a nullable
 * executed flag. It is parcelled as two strings followed by a tri-state flag. The Creator reads
 * these back in that order, then calls the constructor, whose parameter order differs from the
 * parcel order.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class StatusChangeQueueMode implements Parcelable {
    public static final Parcelable.Creator<StatusChangeQueueMode> CREATOR = new Creator();

    private final String studentId;
    private final String message;
    private final Boolean executed;

    public final String getStudentId() {
        return this.studentId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getExecuted() {
        return this.executed;
    }


    /**
     * executed comes first here but last in the parcel and in hashCode, so callers passing
     * positional arguments must keep this order.
     */
    public StatusChangeQueueMode(Boolean executed, String studentId, String message) {
        super();
        this.studentId = studentId;
        this.message = message;
        this.executed = executed;
    }

    public String toString() {
        return "StatusChangeQueueMode(" + "studentId=" + this.studentId + ", " + "message=" + this.message + ", " + "executed=" + this.executed + ")";
    }

    public int hashCode() {
        int result = this.studentId != null ? this.studentId.hashCode() : 0;
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        // Example: with only executed set to true, the first two steps stay 0 and the result is
        // Boolean.TRUE.hashCode(), which is 1231.
        result = result * 31 + (this.executed != null ? this.executed.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StatusChangeQueueMode)) {
            return false;
        } else {
            StatusChangeQueueMode mode = (StatusChangeQueueMode)o;
            if (Checks.areEqual(this.studentId, mode.studentId)) {
                if (Checks.areEqual(this.message, mode.message)) {
                    if (Checks.areEqual(this.executed, mode.executed)) {
                        return true;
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
        out.writeString(this.studentId);
        out.writeString(this.message);
        // A leading 0 marks a missing flag, 1 a present one followed by its value
        if (this.executed == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only the
            // single 0 from the branch above.
            out.writeInt(this.executed ? 1 : 0);
        }

    }

    public static final class Creator implements Parcelable.Creator<StatusChangeQueueMode> {
        @Override
        public StatusChangeQueueMode[] newArray(int size) {
            return new StatusChangeQueueMode[size];
        }

        @Override
        public StatusChangeQueueMode createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            String studentId = parcel.readString();
            String message = parcel.readString();
            // The presence marker must be read before the value; when it is 0, no second int is
            // consumed, matching the single int written for null.
            Boolean executed = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            return new StatusChangeQueueMode(executed, studentId, message);
        }

    }
}
