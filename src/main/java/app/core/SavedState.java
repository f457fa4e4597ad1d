/*
 * View saved state that adds one int, selectedPosition. It is written after the superclass state
 * and restored by SavedStateCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public static final SavedStateCreator CREATOR = new SavedStateCreator();
    public int selectedPosition;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        super.writeToParcel(out, flags);
        // This must stay after super, so that the creator reads the superclass state first and
        // this int next.
        out.writeInt(this.selectedPosition);
    }

    public SavedState(Parcel parcel) {
        super(parcel);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
