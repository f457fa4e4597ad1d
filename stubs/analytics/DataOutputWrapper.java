// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a DataOutputStream over the given stream.
package analytics;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class DataOutputWrapper extends DataOutputStream {
    public DataOutputWrapper(OutputStream out) {
        super(out);
    }
}
