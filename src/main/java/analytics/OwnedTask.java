/*
 * Task that hands a frame to its owner; mode 0 also calls finishFrame afterward, and every other
 * mode only runs handleFrame.
 */
package analytics;

public final class OwnedTask extends Task {
    public final int mode;
    public final TaskOwner owner;
    public final Frame frame;

    public OwnedTask(TaskOwner taskOwner, Frame frame, int mode) {
        this.mode = mode;
        this.owner = taskOwner;
        this.frame = frame;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                TaskOwner.handleFrame(this.owner, this.frame);
                // Runs only after handleFrame returns, so the frame is handled before it is
                // finished.
                this.owner.finishFrame(this.frame);
                return;
            default:
                TaskOwner.handleFrame(this.owner, this.frame);
                return;
        }
    }
}
