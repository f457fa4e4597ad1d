// Stand-in for CameraX's ImageCapture (camera-core is not served): the target class its config names.
package usecase;

public class CaptureUseCase {
}
