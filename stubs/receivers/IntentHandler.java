// Stand-in for the library receiver target of EventReceiver kind 4 (not served): takes the broadcast intent.
package receivers;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
