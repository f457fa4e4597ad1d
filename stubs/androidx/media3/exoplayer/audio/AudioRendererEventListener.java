// Stand-in for media3's AudioRendererEventListener (media3 is not served): the sink error callback and its dispatcher.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public interface AudioRendererEventListener {
    void onAudioSinkError(Exception audioSinkError);

    final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
