// Stands in for an internal interface of the Flurry Analytics SDK (com.flurry.android:analytics, not served): told when a frame has been written.
package callback;

import analytics.Frame;

public interface FrameListener {
    void onFrameWritten(Frame frame);
}
