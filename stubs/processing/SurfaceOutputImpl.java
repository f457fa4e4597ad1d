// Stand-in for CameraX's SurfaceOutputImpl (camera-core is not served): an output that can be closed.
package processing;

import usecase.SurfaceOutput;

public class SurfaceOutputImpl implements SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
