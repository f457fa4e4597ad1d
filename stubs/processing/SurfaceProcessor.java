// Stand-in for CameraX's SurfaceProcessor (camera-core is not served).
package processing;

public interface SurfaceProcessor {
}
