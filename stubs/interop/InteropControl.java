// Stands in for CameraX's Camera2CameraControl interop (camerax is not served): the completer of the pending request update.
package interop;

public final class InteropControl {
    public Object pendingCompleter;
}
