package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.FileUtils;
import parcel.BaseParcelable;

public final class StringArrayParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new ParcelableCreator(3);
    public final int sequence;
    public final String[] values;

    public StringArrayParcel(String[] values, int sequence) {
        this.sequence = sequence;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishHeader to close this same header. Field
        // 1 holds sequence and field 2 holds values, so readers rely on these numbers.
        int start = FileUtils.beginHeader(parcel, 20293);
        FileUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.sequence);
        FileUtils.writeStringArray(parcel, 2, values);
        FileUtils.finishHeader(parcel, start);
    }
}
