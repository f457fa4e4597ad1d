// Stand-in for media3's Format (media3 is not served): its MIME type.
package format;

public class TrackFormat {
    public String mimeType;
}
