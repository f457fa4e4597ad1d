/*
 * A lazily built process-wide hub that routes frames to the processor held in its
 * MultiTypeHolder's delegate.
 */
package analytics;

import app.binding.callback.MultiTypeHolder;

public final class FrameHub {
    public static FrameHub instance;
    public MultiTypeHolder holder;
    public Holder outerHolder;
    public Holder innerHolder;

    /**
     * Synchronized so concurrent first calls build only one hub; the outer Holder wraps the inner
     * one.
     */
    public static synchronized FrameHub getInstance() {
        if (instance == null) {
            FrameHub hub = new FrameHub();
            hub.holder = new MultiTypeHolder(28);
            hub.innerHolder = new Holder();
            hub.outerHolder = new Holder(hub.innerHolder);
            instance = hub;
        }

        return instance;
    }

    public final void process(Frame frame) {
        ChainedProcessor processor = ((CacheRef)this.holder.delegate).processor;

        // With no processor, the frame is dropped.
        if(processor != null) {
            processor.dispatch(frame);
        }
    }

}
