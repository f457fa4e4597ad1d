// Stand-in for androidx.databinding:databinding-runtime's ObservableBoolean (not served).
package androidx.databinding;

/**
 * Not Parcelable here, unlike the library class.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
