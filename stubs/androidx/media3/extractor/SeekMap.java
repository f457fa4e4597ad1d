// Stand-in for media3's SeekMap (media3 is not served): a media duration, unseekable here.
package androidx.media3.extractor;

public interface SeekMap {
    long getDurationUs();

    final class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
