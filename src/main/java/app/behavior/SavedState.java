/*
 * Saves five view-state values into a Parcel after the superclass state and reads them back in the
 * same order. CREATOR is the field the Parcelable framework looks up to rebuild instances.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.StateCreator;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(7);
    public final boolean expanded;
    public final boolean fitToContents;
    public final boolean hideable;
    public final float offset;
    public final int state;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields must be read in the exact order writeToParcel writes them: expanded,
        // fitToContents, state, offset, hideable; each boolean is one byte, and any nonzero byte
        // reads as true.
        this.expanded = parcel.readByte() != 0;
        this.fitToContents = parcel.readByte() != 0;
        this.state = parcel.readInt();
        this.offset = parcel.readFloat();
        this.hideable = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.fitToContents ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.state);
        parcel.writeFloat(this.offset);
        parcel.writeByte(this.hideable ? (byte) 1 : (byte) 0);
    }
}
