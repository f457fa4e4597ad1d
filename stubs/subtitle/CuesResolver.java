// Stand-in for media3's CuesResolver (media3 is not served): keeps timed cues and answers which apply when.
package subtitle;

import java.util.List;

public interface CuesResolver {
    boolean addCues(CuesWithTiming cues, long currentPositionUs);

    List getCuesAtTimeUs(long timeUs);

    void discardCuesBeforeTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);

    void clear();
}
