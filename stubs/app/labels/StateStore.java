// Stand-in for CameraX's SurfaceProcessorNode (camera-core is not served): its surface processor.
package app.labels;

import processing.SurfaceProcessor;

public class StateStore {
    public SurfaceProcessor processor;
}
