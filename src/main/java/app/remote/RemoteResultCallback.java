/*
 * Callback contract that receives a ConnectionResult when a result is delivered.
 */
package app.remote;

public interface RemoteResultCallback {
    void onResult(com.google.android.gms.common.ConnectionResult result);
}
