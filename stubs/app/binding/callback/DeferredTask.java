// Stand-in for CameraX's DefaultSurfaceProcessor output task (camera-core is not served): hands the output to the processor.
package app.binding.callback;

import processing.DefaultSurfaceProcessor;
import usecase.SurfaceOutput;

public final class DeferredTask implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceOutput output;
    public final int kind;

    public DeferredTask(DefaultSurfaceProcessor processor, SurfaceOutput output, int kind) {
        this.processor = processor;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
