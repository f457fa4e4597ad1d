// Stand-in for Flurry's session report state (Flurry is not served).
package reporting;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionConfig {
    public boolean started;
    public Object pending;
    public Object current;
    public long firstTimestamp;
    public long lastTimestamp;
    public long updateTimestamp;
    public int primaryCount;
    public int secondaryCount;
    public Object owner;
    public HashMap fields;
    public AtomicBoolean active;
}
