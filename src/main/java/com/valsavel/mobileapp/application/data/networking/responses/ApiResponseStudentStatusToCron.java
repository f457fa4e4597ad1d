/*
 * Wraps a single nullable ApiResponseStudentToCronValue as an operation response, and compares,
 * hashes and prints by that one value. In a parcel it writes a 0 or 1 presence flag and, when the
 * flag is 1, hands the rest of the stream to the value's own writeToParcel. The creator reads the
 * flag and, when it is nonzero, delegates to the value's CREATOR.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ApiResponseStudentStatusToCron extends ApiOperationResponse implements Parcelable {

    public static final Parcelable.Creator<ApiResponseStudentStatusToCron> CREATOR = new Creator();
    private final ApiResponseStudentToCronValue value;

    public final ApiResponseStudentToCronValue getValue() {
        return this.value;
    }

    public ApiResponseStudentStatusToCron(final ApiResponseStudentToCronValue apiResponseStudentToCronValue) {
        this.value = apiResponseStudentToCronValue;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResponseStudentStatusToCron)) {
            return false;
        }
        // Equality rests entirely on the wrapped value, so two wrappers are equal exactly when
        // Checks.areEqual accepts their values.
        return Checks.areEqual(this.value, ((ApiResponseStudentStatusToCron) o).value);
    }

    @Override
    public final int hashCode() {
        final ApiResponseStudentToCronValue value = this.value;
        int hashCode;
        // A null value hashes to 0; otherwise the value's own hash is returned unchanged, which
        // keeps hashCode in step with equals.
        if (value == null) {
            hashCode = 0;
        } else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ApiResponseStudentStatusToCron(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Checks.checkNotNullParameter(parcel, "out");
        final ApiResponseStudentToCronValue value = this.value;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The flag int must come first because the creator reads it before deciding whether to
            // read any value data.
            value.writeToParcel(parcel, n);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(final Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            ApiResponseStudentToCronValue apiResponseStudentToCronValue;
            if (parcel.readInt() == 0) {
                apiResponseStudentToCronValue = null;
            } else {
                // The nested creator reads the students list and then the schools list, leaving
                // the parcel positioned after them.
                apiResponseStudentToCronValue = ApiResponseStudentToCronValue.CREATOR.createFromParcel(parcel);
            }
            return new ApiResponseStudentStatusToCron(apiResponseStudentToCronValue);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(final int n) {
            return new ApiResponseStudentStatusToCron[n];
        }
    }
}
