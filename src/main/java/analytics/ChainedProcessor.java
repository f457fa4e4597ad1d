/*
 * Links processors into a chain through parent, where attach walks from a processor up to the
 * root, and dispatch queues, handles or refuses a frame depending on the lifecycle state. attach
 * must come before frames can be handled: it sets state 3, runs onAttached, then recurses into the
 * parent with a CompatWrapper around this processor. Only the root registers the completion
 * listener and moves to state 4. forward sends a frame to the parent's dispatch and passes the
 * resulting status to ErrorHandler.report.
 */
package analytics;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.binding.watchers.CompatWrapper;
import common.ErrorHandler;

public abstract class ChainedProcessor extends AbstractSink implements Processor {
    public static final int INITIAL = 0;
    public CompatWrapper completion;
    public final Processor parent;
    public final ConcurrentLinkedQueue pending;
    public volatile int state = 1;

    public ChainedProcessor(ChainedProcessor chainedProcessor) {
        super(Scheduling.asConfig(ExecutorKind.CORE), false);
        this.parent = chainedProcessor;
        this.pending = new ConcurrentLinkedQueue();
        this.state = 2;
    }

    @Override
    public int decide(ToolbarMenuHolder toolbarMenuHolder) {
        Processor processor = this.parent;
        // With no parent, decide falls back to 2; otherwise the root's answer is returned down the
        // whole chain.
        return processor != null ? processor.decide(toolbarMenuHolder) : 2;
    }

    public final void attach(CompatWrapper completion) {
        this.state = 3;
        this.completion = completion;
        onAttached();

        Processor processor = this.parent;
        if (processor != null) {
            // The parent is cast to ChainedProcessor here and in forward, so a parent of any other
            // Processor type throws ClassCastException.
            CompatWrapper downstream = new CompatWrapper(this);
            ((ChainedProcessor) processor).attach(downstream);
        } else {
            if (completion != null) completion.registerListener();
            this.state = 4;
        }
    }

    public void onAttached() {}

    public final int dispatch(Frame frame) {
        int result;
        int[] codeMap = SwitchMapping.ordinalToCode;
        int currentState = this.state;
        // The state is mapped through SwitchMapping.ordinalToCode at index state minus one, so
        // state must be at least 1; which states queue, handle or refuse depends on the codes in
        // that table.
        switch (codeMap[currentState - 1]) {
            case 3: case 4: {
                // A queued frame is released right after being added; the method returns 3 for
                // queued, 1 for handled and 2 otherwise.
                this.pending.add(frame);
                frame.release();
                result = 3;
                break;
            }
            case 5: {
                handle(frame);
                result = 1;
                break;
            }
            default: {
                result = 2;
                break;
            }
        }
        return result;
    }

    public abstract void handle(Frame frame);

    public final void forward(Frame frame) {
        Processor processor = this.parent;
        if (processor != null) {
            int status = ((ChainedProcessor) processor).dispatch(frame);
            Objects.toString(processor);
            ErrorHandler.report(status);
        }
    }
}
