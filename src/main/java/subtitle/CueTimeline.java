/*
 * Serves timed text cues from a fixed list. The constructor records each cue's start and end
 * times, and getActiveCues picks the cues showing at a given time. getTime, nextIndex and size
 * expose all start and end times in ascending order, as an index of the moments where the set of
 * cues can change.
 */
package subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import captions.CueSource;

import text.Cue;
import text.CueBuilder;

import util.BuildInfo;

import validation.Requirements;

public final class CueTimeline implements CueSource {
    public final List<TimedCue> cues;
    // start and end time of each cue, two entries per cue
    public final long[] pairs;
    /**
     * The same times as pairs, sorted. For example, cues [0,5) and [2,4) give pairs 0,5,2,4 and
     * sortedTimes 0,2,4,5.
     */
    public final long[] sortedTimes;

    public CueTimeline(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(new ArrayList(arrayList));
        this.pairs = new long[arrayList.size() * 2];
        for (int i = 0; i < arrayList.size(); i++) {
            TimedCue timedCue = (TimedCue) arrayList.get(i);
            int pairIndex = i * 2;
            long[] pairTimes = this.pairs;
            pairTimes[pairIndex] = timedCue.startTime;
            pairTimes[pairIndex + 1] = timedCue.endTime;
        }
        long[] allTimes = this.pairs;
        long[] copyOf = Arrays.copyOf(allTimes, allTimes.length);
        this.sortedTimes = copyOf;
        Arrays.sort(copyOf);
    }

    @Override
    public final List getActiveCues(long time) {
        List<TimedCue> list;
        ArrayList result = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        int position = 0;
        int index = 0;
        while (true) {
            list = this.cues;
            if (index >= list.size()) {
                break;
            }
            int pairIndex = index * 2;
            long[] pairTimes = this.pairs;
            // A cue is active from its start up to but not including its end, so at time 5 the cue
            // [0,5) is no longer returned.
            if (pairTimes[pairIndex] <= time && time < pairTimes[pairIndex + 1]) {
                TimedCue timedCue = list.get(index);
                Cue cue = timedCue.cue;
                // cues without a line position are stacked below in sorted order
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(timedCue);
                } else {
                    result.add(cue);
                }
            }
            index++;
        }
        // Sorted by start time, with ties kept in list order because Collections.sort is stable;
        // positioned cues stay at the front of the result.
        Collections.sort(unpositioned, (a, b) -> Long.compare(((TimedCue) a).startTime, ((TimedCue) b).startTime));
        while (position < unpositioned.size()) {
            TimedCue timedCue2 = (TimedCue) unpositioned.get(position);
            CueBuilder buildUpon = timedCue2.cue.toBuilder();
            // The earliest unpositioned cue gets line -1, the next -2, and so on. For example,
            // start times 3 and 1 give the cue starting at 1 line -1 and the cue starting at 3
            // line -2.
            buildUpon.line = -1 - position;
            buildUpon.lineType = 1;
            result.add(buildUpon.build());
            position++;
        }
        return result;
    }

    @Override
    public final long getTime(int index) {
        Requirements.require(index >= 0);
        long[] times = this.sortedTimes;
        Requirements.require(index < times.length);
        return times[index];
    }

    @Override
    public final int nextIndex(long time) {
        long[] times = this.sortedTimes;
        // A result at or past the end of the array is reported as -1.
        int found = BuildInfo.binarySearch(times, time, false);
        if (found < times.length) {
            return found;
        }
        return -1;
    }

    @Override
    public final int size() {
        // Counts times, not cues: two per cue, with duplicates included.
        return this.sortedTimes.length;
    }
}
