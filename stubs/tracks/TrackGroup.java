// Stand-in for media3's Tracks.Group (media3 is not served): its track group and adaptive support.
package tracks;

public class TrackGroup {
    public TrackFormat trackFormat;
    public boolean adaptiveSupported;
}
