/*
 * Immutable request that carries an update handler, the job that tracks the update's outcome, the
 * state it was based on and the caller's context, which must not be null. CancelUpdateHandler uses
 * the job to record a failure when the update's scope is cancelled.
 */
package app.coroutines;

import core.Checks;
import coroutinecore.CallerContext;
import functions.BinaryInvocable;
import jobs.Job;
import jobs.StateHolder;

public final class UpdateMessage extends UpdateBase {
    public final ResultState state;
    public final BinaryInvocable handler;
    public final CallerContext callerContext;
    /**
     * Declared as a Job, but the constructor only accepts a StateHolder, and CancelUpdateHandler
     * casts it back to that type.
     */
    public final Job job;

    public UpdateMessage(BinaryInvocable handler, StateHolder job, ResultState state, CallerContext callerContext) {
        super();
        Checks.checkParameter(callerContext, "callerContext");
        this.handler = handler;
        this.job = job;
        this.state = state;
        this.callerContext = callerContext;
    }
}
