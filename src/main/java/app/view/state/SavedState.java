/*
 * Saves view state that holds two ints and one nested Parcelable after the base state.
 * writeToParcel and the two-argument constructor must use the same order (base, primaryValue,
 * secondaryValue, nestedState), or values are read into the wrong fields.
 */
package app.view.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import m.ParcelCreator;

public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(6);

    public int primaryValue;

    public int secondaryValue;

    public Parcelable nestedState;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.primaryValue = parcel.readInt();
        this.secondaryValue = parcel.readInt();
        // The class loader is needed to rebuild the nested Parcelable's own class.
        this.nestedState = parcel.readParcelable(classLoader);
    }

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.primaryValue);
        parcel.writeInt(this.secondaryValue);
        parcel.writeParcelable(this.nestedState, flags);
    }

    public SavedState(Parcel parcel) {
        // Reads only the base state, so the ints stay 0 and nestedState stays null.
        super(parcel);
    }

    public SavedState(Parcelable parcelable) {
        // Wraps the superclass state when saving; the fields are filled in afterwards by the
        // caller.
        super(parcelable);
    }
}
