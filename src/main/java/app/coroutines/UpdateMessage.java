package app.coroutines;

import core.Checks;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import jobs.Job;
import jobs.StateHolder;

/**
 * Carries an update's handler, the job that waits on it, the state it was made against and the
 * caller's context. Only callerContext is null-checked.
 */
public final class UpdateMessage extends UpdateBase {
    public final ResultState state;
    public final Function2 handler;
    public final CoroutineContext callerContext;
    public final Job job;

    public UpdateMessage(Function2 handler, StateHolder job, ResultState state, CoroutineContext callerContext) {
        super();
        Checks.checkParameter(callerContext, "callerContext");
        this.handler = handler;
        this.job = job;
        this.state = state;
        this.callerContext = callerContext;
    }
}
