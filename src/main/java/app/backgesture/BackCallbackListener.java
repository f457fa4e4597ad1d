/*
 * Receives the phases of a back gesture: start and progress with event data, then invoke or
 * cancel.
 */
package app.backgesture;

import androidx.activity.BackEventCompat;

public interface BackCallbackListener {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(BackEventCompat backEventCompat);

    void onBackStarted(BackEventCompat backEventCompat);
}
