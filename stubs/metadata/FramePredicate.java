// Stand-in for media3's Id3Decoder.FramePredicate (media3 is not served).
package metadata;

public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
