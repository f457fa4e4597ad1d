// Stand-in for media3's AudioCapabilities.getCapabilities (media3 is not served): the HDMI plug state of the broadcast.
package capabilities;

import android.content.Context;
import android.content.Intent;

public final class ResultFactory {
    public static Object create(Context context, Intent intent, Object options, Object selection) {
        return intent == null ? 0 : intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0);
    }
}
