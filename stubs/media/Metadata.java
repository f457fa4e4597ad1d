// Stand-in for media3's Metadata (media3 is not served): the raw tag it was decoded from.
package media;

public class Metadata {
    public final byte[] data;

    public Metadata(byte[] data) {
        this.data = data;
    }
}
