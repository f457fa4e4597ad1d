// Stand-in for CameraX's LensFacingCameraFilter (camera-core is not served): the lens facing it keeps.
package camera;

public class LensFacingOption {
    public final int lensFacing;

    public LensFacingOption(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
