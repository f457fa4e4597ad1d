// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the type of a frame, with its wire code.
package analytics;

public enum FrameType {
    FLUSH_FRAME(1),
    ANALYTICS_EVENT(2),
    ANALYTICS_ERROR(3);

    public final int code;

    FrameType(int code) {
        this.code = code;
    }
}
