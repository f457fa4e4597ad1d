// Stand-in for CameraX's futures FutureCallback (camera-core is not served).
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
