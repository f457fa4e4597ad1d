/*
 * Parcels a feature name and integer version as a SafeParcelable value. Equality needs both fields
 * to match, while the hash uses only the version. writeToParcel stores the version under field id
 * 1 and the name under id 2 inside one object header.
 */
package app.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.IndexedCreator;

public final class FeatureVersion extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FeatureVersion> CREATOR = new IndexedCreator(29);

    public final int version;
    public final String name;

    public FeatureVersion(int version, String name) {
        this.version = version;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof FeatureVersion)) {
            return false;
        }

        FeatureVersion featureVersion = (FeatureVersion) other;
        return (featureVersion.version == this.version) && Objects.equal(featureVersion.name, this.name);
    }

    public int hashCode() {
        // Hashing only the version stays consistent with equals, since equal objects always share
        // a version; different names with the same version collide.
        return this.version;
    }

    /** Returns the string representation (version:name). */
    public String toString() {
        return this.version + ":" + this.name;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // Field ids 1 and 2 must stay fixed for readers of this parcel; passing false skips the
        // field when name is null.
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
