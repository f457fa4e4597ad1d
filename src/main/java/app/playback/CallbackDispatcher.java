/*
 * Carries the arguments of one load-error event and delivers them when run, so the delivery can be
 * posted to another thread as a Runnable. The constructor only stores its inputs, and caseId then
 * decides how run reads target and payload. For caseId 0 the event goes to the analytics collector
 * of the SourceList that owns a binding, with window index and period id unpacked from a Pair.
 * Every other caseId hands the event to a MediaSourceEventListener, using the window index and
 * period id held by an EventTarget.
 */
package app.playback;

import android.util.Pair;

import app.labels.BaseViewPagerBinding;

import camera.EventTarget;

import java.io.IOException;

import mediaanalytics.AnalyticsCollector;
import mediaanalytics.DefaultAnalyticsCollector;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceEventListener;

public final class CallbackDispatcher implements Runnable {

    /**
     * 0 selects the analytics path; any other value selects the listener path.
     */
    public final int caseId;

    /**
     * A BaseViewPagerBinding when caseId is 0, otherwise an EventTarget.
     */
    public final Object target;

    /**
     * A Pair of window index and period id when caseId is 0, otherwise the listener to call.
     */
    public final Object payload;

    public final LoadEventInfo loadEventData;

    public final MediaLoadData mediaLoadData;

    public final IOException exception;

    public final boolean wasCanceled;

    public CallbackDispatcher(Object target, Object payload, LoadEventInfo loadEventData,
                              MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
        this.loadEventData = loadEventData;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                BaseViewPagerBinding binding = (BaseViewPagerBinding) target;
                Pair pair = (Pair) payload;
                // The binding's owner must be a SourceList and its collector a
                // DefaultAnalyticsCollector, or the casts throw ClassCastException.
                AnalyticsCollector collector = ((SourceList) binding.owner).analyticsCollector;
                // pair.first must be an Integer; unboxing a null here throws NullPointerException.
                int windowIndex = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                ((DefaultAnalyticsCollector) collector).onLoadError(windowIndex, periodId, this.loadEventData,
                        this.mediaLoadData, this.exception, this.wasCanceled);
                break;
            default:
                EventTarget source = (EventTarget) target;
                MediaSourceEventListener listener = (MediaSourceEventListener) payload;
                LoadEventInfo loadEventData = this.loadEventData;
                MediaLoadData mediaLoadData = this.mediaLoadData;
                IOException exception = this.exception;
                boolean wasCanceled = this.wasCanceled;
                // The period id stored on the EventTarget is cast to MediaPeriodId here.
                listener.onLoadError(source.windowIndex, (MediaPeriodId) source.periodId, loadEventData, mediaLoadData, exception, wasCanceled);
                break;
        }
    }
}
