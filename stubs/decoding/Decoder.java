// Stand-in for media3's legacy subtitle decoding entry (media3 is not served).
package decoding;

import subtitle.Subtitle;

public interface Decoder {
    Subtitle decodeBuffer(byte[] data, int offset, int length);
}
