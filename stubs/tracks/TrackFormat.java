// Stand-in for media3's TrackGroup (media3 is not served): the key of a track selection.
package tracks;

public class TrackFormat {
}
