/*
 * Callback contract for reporting integer state changes and a final completion.
 */
package app.remote;

public interface RemoteCallbackListener {
    void onStateChanged(int state);

    void onFinished();
}
