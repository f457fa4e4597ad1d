/*
 * Carries the list of queue-mode outcomes, one StatusChangeQueueMode per entry. It parcels the
 * list as a presence marker, a size and then each entry in turn. Its Creator rebuilds an ArrayList
 * in the same order, so a null list and an empty list stay distinct across a round trip.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.Checks;

public final class ValueChangeQueueMode implements Parcelable {
    public static final Parcelable.Creator<ValueChangeQueueMode> CREATOR = new Creator();
    private final List<StatusChangeQueueMode> status;

    public final List<StatusChangeQueueMode> getStatus() {
        return this.status;
    }

    /**
     * Takes an ArrayList so that createFromParcel can hand over the list it builds; the reference
     * is stored as given, not copied.
     */
    public ValueChangeQueueMode(ArrayList<StatusChangeQueueMode> status) {
        super();
        this.status = status;
    }

    public String toString() {
        return "ValueChangeQueueMode(" + "status=" + this.status + ")";
    }

    public int hashCode() {
        return this.status != null ? this.status.hashCode() : 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ValueChangeQueueMode)) {
            return false;
        } else {
            ValueChangeQueueMode mode = (ValueChangeQueueMode)o;
            return Checks.areEqual(this.status, mode.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNull(out, "out");
        List<StatusChangeQueueMode> status = this.status;
        // 0 marks a missing list; otherwise 1, the size, then each entry
        if (status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(status.size());

            Iterator<StatusChangeQueueMode> iterator;
            // The loop body is empty: the update clause writes each entry after hasNext confirms
            // one exists, so entries go out in list order. An empty list writes just 1 and 0.
            for(iterator = status.iterator(); iterator.hasNext(); iterator.next().writeToParcel(out, flags)) {
                ;
            }
        }

    }

    public static final class Creator implements Parcelable.Creator<ValueChangeQueueMode> {
        @Override
        public ValueChangeQueueMode[] newArray(int size) {
            return new ValueChangeQueueMode[size];
        }

        @Override
        public ValueChangeQueueMode createFromParcel(Parcel parcel) {
            Checks.checkNotNull(parcel, "parcel");
            ArrayList<StatusChangeQueueMode> status = null;
            int count;
            if (parcel.readInt() != 0) {
                ArrayList<StatusChangeQueueMode> list;
                // The size read here both presizes the list and counts down the reads. A count of
                // 0 gives an empty list rather than null, and a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                for(list = new ArrayList<>(count = parcel.readInt()); count != 0; --count) {
                    list.add(StatusChangeQueueMode.CREATOR.createFromParcel(parcel));
                }

                status = list;
            }

            return new ValueChangeQueueMode(status);
        }

    }
}
