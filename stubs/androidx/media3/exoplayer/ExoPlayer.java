// Stands in for media3-exoplayer (not served): a player that renders nothing; once prepared to play, it reports
// ready and then the end of its item on the main thread, so a screen waiting for the end moves on.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new SilentPlayer(context);
        }
    }

    final class SilentPlayer implements ExoPlayer {
        private final Handler handler;
        private final List<Listener> listeners = new ArrayList<>();
        private MediaItem mediaItem;
        private boolean playWhenReady;
        private int state = STATE_IDLE;

        SilentPlayer(Context context) {
            handler = new Handler(Looper.getMainLooper());
        }

        public MediaItem getMediaItem() {
            return mediaItem;
        }

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public void prepare() {
            if (mediaItem == null) {
                return;
            }
            // Jumps from idle to ready, then to ended if set to play, with no buffering state and
            // nothing read from the item's URI; the library buffers first and ends only after
            // playback.
            handler.post(() -> changeState(STATE_READY));
            if (playWhenReady) {
                handler.post(() -> changeState(STATE_ENDED));
            }
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            listeners.clear();
            state = STATE_IDLE;
        }

        private void changeState(int newState) {
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }
}
