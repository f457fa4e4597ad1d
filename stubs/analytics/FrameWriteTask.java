// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): writes one frame with a FrameWriter and tells the listener.
package analytics;

import callback.FrameListener;

public final class FrameWriteTask extends Task {
    public final FrameWriter writer;
    public final Frame frame;
    public final FrameListener listener;
    public final int mode;

    public FrameWriteTask(FrameWriter writer, Frame frame, FrameListener listener, int mode) {
        this.writer = writer;
        this.frame = frame;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void execute() {
        if (FrameWriter.isOpen()) {
            FrameWriter.writeFrame(writer, frame);
        }
        if (listener != null) {
            listener.onFrameWritten(frame);
        }
    }
}
