// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a DataInputStream over the given stream.
package analytics;

import java.io.DataInputStream;
import java.io.InputStream;

public final class DataInputWrapper extends DataInputStream {
    public DataInputWrapper(InputStream in) {
        super(in);
    }
}
