/*
 * Serves four unrelated roles picked by the constructor, reusing the same fields. They are a
 * persisted queue of topic operation strings loaded from SharedPreferences, a stream-state holder
 * that posts changes to LiveData, exposure-compensation state tied to a CameraController, and a
 * connection callback that routes failures to an API client holder. Each method casts fields to
 * its role's types, so it works only on an instance from the matching constructor. The topic queue
 * is built by load, which fills the deque from the stored string.
 */
package camera;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.Executor;

import app.analytics.Logger2;
import apimanager.ApiClientHolder;
import apimanager.ApiKey;
import apimanager.ApiManager;
import cameracore.CameraInfoHandle;
import cameracore.OperationCanceledException;
import camerainfo.CharacteristicsCompat;
import concurrent.Completer;
import dispatch.DispatchRunnable;
import jobs.JobRunnable;
import preview.StreamController;
import preview.StreamState;
import remote.RemoteClient;
import app.remote.RemoteInitCallback;
import scheduling.SerialExecutor;

public final class TopicOperationQueue implements RemoteInitCallback {
	public final Object preferences;
	public final Object key;
	public Object separator;
	public Object executor;
    public Object queue;
    public boolean active;

	public TopicOperationQueue(
		SharedPreferences preferences,
		Executor executor
    ) {
        this.queue = new ArrayDeque();
        this.active = false;
        this.preferences = preferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }
	
	public TopicOperationQueue(
		CameraInfoHandle cameraInfo,
		MutableLiveData liveData,
        StreamController controller
    ) {
		this.active = false;
        this.preferences = cameraInfo;
        this.key = liveData;
        this.separator = controller;

        synchronized (this) {
            this.executor = (StreamState) liveData.getValue();
        }
    }

    public TopicOperationQueue(
        CameraController controller,
        CharacteristicsCompat characteristics,
        SerialExecutor task
    ) {
        this.active = false;
        this.preferences = controller;
        final ExposureState state = new ExposureState();
        state.lock = new Object();
        state.characteristics = characteristics;
        state.index = 0;
        this.key = state;
        this.executor = task;
    }

    public TopicOperationQueue(
        ApiManager manager,
        RemoteClient client,
        ApiKey apiKey
    ) {
        this.queue = manager;
        this.executor = null;
        this.separator = null;
        this.active = false;
        this.preferences = client;
        this.key = apiKey;
    }
	
    /**
     * Reads the string stored under "topic_operation_queue" and splits it on "," with limit -1, so
     * trailing empty items are kept and then skipped. For example, "a,,b," becomes [a, b]. Only
     * stored values containing the separator are split at all.
     */
    public static TopicOperationQueue load(
        SharedPreferences preferences,
        final Executor executor
    ) {
        final TopicOperationQueue topicQueue = new TopicOperationQueue(preferences, executor);
        synchronized ((ArrayDeque) topicQueue.queue) {
            ((ArrayDeque) topicQueue.queue).clear();
            final String string = ((SharedPreferences) topicQueue.preferences).getString((String)topicQueue.key, "");
            if (!TextUtils.isEmpty((CharSequence)string) && string.contains((String)topicQueue.separator)) {
                final String[] split = string.split((String)topicQueue.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                final String[] array = split;
                for (int length = array.length, i = 0; i < length; ++i) {
                    final String item = array[i];
                    if (!TextUtils.isEmpty((CharSequence)item)) {
                        ((ArrayDeque) topicQueue.queue).add(item);
                    }
                }
            }
        }
        return topicQueue;
    }

	public final String peek2()
    {
        final ArrayDeque<?> queue;
        synchronized (queue = (ArrayDeque<?>) this.queue) {
            return (String)queue.peek();
        }
    }

	/**
	 * Removing a present item while not active schedules a JobRunnable on the executor, under the
	 * queue lock. A missing item changes nothing and returns false.
	 */
	public final boolean remove2(String item)
    {
        final ArrayDeque<?> queue;
        synchronized (queue = (ArrayDeque<?>) this.queue) {
            boolean removed = queue.remove(item);
            if (removed && !this.active) {
            	((Executor)this.executor).execute(new JobRunnable(16, this));
            }
            return removed;
        }
    }

	/**
	 * Exposure role: only a change of value does anything. Turning off resets the index to 0 under
	 * its lock, fails any pending completer, and unregisters the pending capture callback from the
	 * controller, clearing each field so it is handled once.
	 */
	public final void setActive(final boolean value) {
        if (value == this.active) {
            return;
        }
        this.active = value;
        if (!value) {
            final ExposureState state = (ExposureState) this.key;
            synchronized (state.lock) {
                state.index = 0;
            }
            final Completer completer = (Completer) this.separator;
            if (completer != null) {
                completer.setException(new OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
                this.separator = null;
            }
            final ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.queue;
            if (scheduleViewModel != null) {
                ((Set) ((CameraController)this.preferences).captureCallback.callbacks).remove(scheduleViewModel);
                this.queue = null;
            }
        }
    }

    /**
     * The failure is handled on the ApiManager's handler thread via DispatchRunnable, not on the
     * caller's thread.
     */
    @Override
    public final void onConnectionFailed(final ConnectionResult result) {
        ((ApiManager)this.queue).handler.post(new DispatchRunnable(this, result, 18));
    }

    /**
     * Replaces the current stream state and notify the change if necessary.
     */
    public final void updateStreamState(StreamState state) {
        // The compare and swap happen under this lock, while logging and postValue run after it.
        // An equal state posts nothing.
        synchronized (this) {
            if (((StreamState) this.executor).equals(state)) {
                return;
            }
            this.executor = state;
        }
        Logger2.log("StreamStateObserver", "Update Preview stream state to " + state);
        ((MutableLiveData)this.key).postValue(state);
    }

    /**
     * Notifies failure to the proper consumer.
     *
     * @param connectionResult the failed connection result
     */
    public final void notifyFailure(final ConnectionResult connectionResult) {
        // With no holder registered for this key, the failure is dropped.
        final ApiClientHolder holder = (ApiClientHolder) ((ApiManager)this.queue).clients.get((ApiKey)this.key);
        if (holder != null) {
        	holder.onConnectionFailed(connectionResult);
        }
    }
}
