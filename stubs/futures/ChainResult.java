// Stand-in for CameraX's FutureChain (camera-core is not served): the completer attached to it.
package futures;

public class ChainResult {
    public Object result;
}
