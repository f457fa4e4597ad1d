// Stand-in for media3's SubtitleParser (media3 is not served): parsing whole or part of an array, and its cue replacement.
package subtitle;

import parsing.Consumer;

public interface SubtitleDecoder {
    void parseSubtitle(byte[] data, OutputOptions outputOptions, Consumer output);

    void reportError(byte[] data, int offset, int length, OutputOptions outputOptions, Consumer output);

    int getRole();
}
