// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): one frame of the event pipeline; its payload is sent as JSON text.
package analytics;

public class Frame {
    public final FrameType type;
    public final Object payload;
    public boolean crcEnabled;
    public long timestamp = System.currentTimeMillis();
    public long elapsedTime = android.os.SystemClock.elapsedRealtime();
    public boolean released;

    public Frame(FrameType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public FrameType getType() {
        return type;
    }

    public String getPayload() {
        return String.valueOf(payload);
    }

    public void release() {
        released = true;
    }
}
