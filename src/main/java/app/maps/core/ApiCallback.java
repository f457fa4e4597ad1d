/*
 * Declares retry count, completion state, error reporting, reset, and delivery of a view model to
 * a client set.
 */
package app.maps.core;

import app.remote.ScheduleViewModel;

import java.util.Set;

public interface ApiCallback {

    int getRetryCount();

    boolean isDone();

    void reportError(String message);

    void reset();

    void deliver(ScheduleViewModel viewModel, Set clients );

    Set getClientSet();
}
