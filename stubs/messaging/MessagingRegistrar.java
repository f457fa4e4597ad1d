// Stand-in for firebase-messaging's SyncTask (not served): the connectivity check its receiver waits for.
package messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public class MessagingRegistrar implements Runnable {
    public final FirebaseMessaging firebaseMessaging;

    public MessagingRegistrar(FirebaseMessaging firebaseMessaging) {
        this.firebaseMessaging = firebaseMessaging;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) firebaseMessaging.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * This does nothing here; firebase-messaging's SyncTask refreshes the token and retries later
     * when that fails.
     */
    @Override
    public void run() {
    }
}
