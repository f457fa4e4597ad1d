// Stands in for the play-services SafeParcelable creators R8 merged into one class (kind 29 reads a FeatureVersion).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.remote.FeatureVersion;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IndexedCreator implements Parcelable.Creator<FeatureVersion> {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    /**
     * kind is never read here, so each kind decodes a FeatureVersion; the creator this imitates
     * chooses what to read by kind.
     */
    @Override
    public FeatureVersion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureVersion(version, name);
    }

    @Override
    public FeatureVersion[] newArray(int size) {
        return new FeatureVersion[size];
    }
}
