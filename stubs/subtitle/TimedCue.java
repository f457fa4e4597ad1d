// Stands in for media3's WebvttCueInfo (not served): a cue with its start and end time.
package subtitle;

import text.Cue;

public final class TimedCue {
    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
