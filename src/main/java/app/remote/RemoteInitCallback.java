/*
 * Callback contract that receives the ConnectionResult of a failed connection.
 */
package app.remote;

public interface RemoteInitCallback {
    void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
}
