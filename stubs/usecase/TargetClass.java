// Stand-in for the CameraX use case class of MultiTypeHolder type 7 (camera-core is not served).
package usecase;

public class TargetClass {
}
