// Stand-in for media3-ui's TrackSelectionView.TrackInfo (media3 is not served): the tag of a track row.
package v4;

import tracks.TrackGroup;

public class TrackTag {
    public TrackGroup group;
    public int trackIndex;
}
