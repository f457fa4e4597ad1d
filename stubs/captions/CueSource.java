// Stands in for media3's Subtitle interface (not served): event times and the cues active at a time.
package captions;

import java.util.List;

public interface CueSource {
    List getActiveCues(long time);

    long getTime(int index);

    int nextIndex(long time);

    int size();
}
