/*
 * Parcelable holder for a string array and an int, written in the safe-parcel format.
 * writeToParcel opens an object header, writes sequence as field 1 and values as field 2, then
 * closes the header. CREATOR, a ParcelableCreator built with 3, reads the object back.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new ParcelableCreator(3);
    public final int sequence;
    public final String[] values;

    public StringArrayParcel(String[] values, int sequence) {
        this.sequence = sequence;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.sequence);
        // With false, a null array is left out of the parcel rather than written as an explicit
        // null field.
        SafeParcelWriter.writeStringArray(parcel, 2, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
