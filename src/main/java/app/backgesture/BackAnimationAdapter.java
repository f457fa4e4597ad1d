/*
 * Bridges the platform's predictive back callbacks to a BackCallbackListener and wraps each
 * BackEvent in a BackEventCompat. Start, progress and cancel are passed on only while the owning
 * registrar still holds a registered callback. Invoke is always passed on.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationAdapter implements OnBackAnimationCallback {
    public final BackCallbackListener listener;
    public final BackCallbackRegistrar owner;

    public BackAnimationAdapter(BackCallbackRegistrar backCallbackRegistrar, BackCallbackListener backCallbackListener) {
        this.owner = backCallbackRegistrar;
        this.listener = backCallbackListener;
    }

    @Override
    public void onBackCancelled() {
        // A null callback means the registrar has unregistered, so the late cancel is dropped.
        if (this.owner.callback != null) {
            this.listener.onBackCancelled();
        }
    }

    @Override
    public void onBackInvoked() {
        this.listener.onBackInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
