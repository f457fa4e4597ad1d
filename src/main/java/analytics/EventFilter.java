/*
 * Decides per analytics event frame whether to pass or drop it, keeping seen ids, dropped ids,
 * accepted names and ids in sets that reset clears. A flush frame returns a report of the number
 * of distinct ids seen and whether none were dropped. Events whose nameType is not 2 face only a
 * cap on unnamedIds. Events with nameType 2 need a name, must already have an accepted id if
 * sampled and not important, and are capped at 1000 accepted ids and 500 distinct names.
 */
package analytics;

import android.text.TextUtils;

import java.util.HashSet;

public final class EventFilter implements FrameFilter {
    public final HashSet eventIds = new HashSet();
    public final HashSet droppedIds = new HashSet();
    public final HashSet eventNames = new HashSet();
    public final HashSet eventIdsWithName = new HashSet();
    public final HashSet unnamedIds = new HashSet();

    @Override
    public final void reset() {
        this.eventIds.clear();
        this.droppedIds.clear();
        this.eventNames.clear();
        this.eventIdsWithName.clear();
        this.unnamedIds.clear();
    }

    @Override
    public final com.google.android.gms.internal.measurement.l4_2 filter(Frame frame) {
        HashSet set = this.eventIds;
        HashSet set2 = this.droppedIds;

        if (frame.getType().equals(FrameType.FLUSH_FRAME)) {
            DropPolicy dropPolicy = DropPolicy.DO_NOT_DROP;
            int size = set.size();
            boolean isEmpty = set2.isEmpty();
            EventCountReport report = new EventCountReport(size, isEmpty);
            ReportWrapper wrapper = new ReportWrapper(report, 1);
            return new com.google.android.gms.internal.measurement.l4_2(dropPolicy, wrapper, 7, 0);
        }

        if (!frame.getType().equals(FrameType.ANALYTICS_EVENT)) {
            return FrameFilter.PASS;
        }

        EventPayload token = (EventPayload) frame.payload;
        String eventName = token.eventName;
        int eventId = token.eventId;
        // Every event id is recorded as seen before any decision, so dropped events still count in
        // the flush report.
        set.add(eventId);

        boolean isName = token.nameType != 2;
        boolean sampled = token.sampled;
        boolean instant = token.important;

        if (isName) {
            boolean overUnnamedLimit = this.unnamedIds.size() >= 1000;
            // This is true for unsampled or important events; only those are dropped at the cap,
            // so sampled non-important ids still pass and grow unnamedIds past 1000.
            boolean notSampled = !sampled || instant;
            if (overUnnamedLimit && notSampled) {
                set2.add(eventId);
                return FrameFilter.DROP_UNNAMED_LIMIT;
            }
            this.unnamedIds.add(eventId);
            return FrameFilter.PASS;
        }

        if (TextUtils.isEmpty(eventName)) {
            set2.add(eventId);
            return FrameFilter.DROP_EMPTY_NAME;
        }

        boolean samplingApplies = sampled && !instant;

        HashSet allowedIds = this.eventIdsWithName;
        // A sampled, non-important event passes only if its id was accepted earlier, for example
        // by an unsampled event with the same id, so it never adds a new id itself.
        if (samplingApplies && !allowedIds.contains(eventId)) {
            set2.add(eventId);
            return FrameFilter.DROP_NOT_ASSOCIATED;
        }

        if (allowedIds.size() >= 1000 && (!sampled || instant)) {
            set2.add(eventId);
            return FrameFilter.DROP_ID_LIMIT;
        }

        HashSet names = this.eventNames;
        // A name already accepted passes even past 500 names, so the cap only blocks new names:
        // the 501st distinct name is dropped.
        if (!names.contains(eventName) && names.size() >= 500) {
            set2.add(eventId);
            return FrameFilter.DROP_TOO_MANY_NAMES;
        }

        names.add(eventName);
        allowedIds.add(eventId);
        return FrameFilter.PASS;
    }
}
