// Stand-in for media3's MediaCodecAudioRenderer (media3 is not served): its event dispatcher.
package androidx.media3.exoplayer.audio;

public class MediaCodecAudioRenderer {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
