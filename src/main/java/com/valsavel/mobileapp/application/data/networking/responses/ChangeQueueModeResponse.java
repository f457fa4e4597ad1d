/*
 * Wraps one nullable ValueChangeQueueMode as an operation response, and compares, hashes and
 * prints by that value alone. Its parcel form is a 0 or 1 presence flag followed, when the flag is
 * 1, by whatever the value's own writeToParcel emits. The creator reads it back the same way
 * through ValueChangeQueueMode.CREATOR.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ChangeQueueModeResponse extends ApiOperationResponse implements Parcelable {

    public static final Parcelable.Creator<ChangeQueueModeResponse> CREATOR = new Creator();

    private final ValueChangeQueueMode value;


    public final ValueChangeQueueMode getValue() {
        return this.value;
    }

    public ChangeQueueModeResponse(final ValueChangeQueueMode valueChangeQueueMode) {
        this.value = valueChangeQueueMode;
    }


    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeQueueModeResponse)) {
            return false;
        }
        // Equality depends only on the wrapped value.
        return Checks.areEqual(this.value, ((ChangeQueueModeResponse) o).value);
    }

    @Override
    public final int hashCode() {
        final ValueChangeQueueMode value = this.value;
        int hashCode;
        // Null hashes to 0; otherwise the value's hash is returned as is, keeping hashCode in step
        // with equals.
        if (value == null) {
            hashCode = 0;
        } else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ChangeQueueModeResponse(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Checks.checkNotNullParameter(parcel, "out");
        final ValueChangeQueueMode value = this.value;
        if (value == null) {
            // Writing the flag first lets the reader skip the value entirely when it is null,
            // without reading any of its fields.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, n);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            ValueChangeQueueMode valueChangeQueueMode;
            if (parcel.readInt() == 0) {
                valueChangeQueueMode = null;
            } else {
                // Because of this delegation, a change to the value's parcel layout needs no
                // change here, as long as its writer and CREATOR stay matched.
                valueChangeQueueMode = ValueChangeQueueMode.CREATOR.createFromParcel(parcel);
            }
            return new ChangeQueueModeResponse(valueChangeQueueMode);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ChangeQueueModeResponse[i];
        }
    }
}
