// Stand-in for media3's Id3Decoder (media3 is not served): keeps the ID3 tag bytes as metadata, frames undecoded.
package id3;

import java.util.Arrays;

import media.Metadata;
import metadata.FramePredicate;

public final class Id3Decoder {
    public final FramePredicate framePredicate;

    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    public Metadata decode(int size, byte[] data) {
        return new Metadata(Arrays.copyOf(data, size));
    }
}
