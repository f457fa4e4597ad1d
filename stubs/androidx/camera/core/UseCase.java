// Stands in for CameraX's UseCase (camera-core, not served): what a camera can be bound to.
package androidx.camera.core;

public abstract class UseCase {
}
