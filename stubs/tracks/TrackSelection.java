// Stand-in for media3's TrackSelectionOverride (media3 is not served): a track group and the chosen track indices.
package tracks;

import java.util.List;

public class TrackSelection {
    public final TrackFormat trackFormat;
    public final List trackIndices;

    public TrackSelection(TrackFormat trackFormat, List trackIndices) {
        this.trackFormat = trackFormat;
        this.trackIndices = trackIndices;
    }
}
