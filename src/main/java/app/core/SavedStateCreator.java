/*
 * Recreates SavedState from a Parcel and allocates typed arrays for Android's Parcelable
 * machinery.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        SavedState state = new SavedState(parcel);
        // The Parcel constructor reads only the superclass state, so the position is read here,
        // next in order.
        state.selectedPosition = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
