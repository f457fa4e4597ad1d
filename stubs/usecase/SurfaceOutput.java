// Stand-in for CameraX's SurfaceOutput (camera-core is not served).
package usecase;

public interface SurfaceOutput {
}
