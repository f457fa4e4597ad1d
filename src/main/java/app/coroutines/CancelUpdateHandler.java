/*
 * Turns a cancelled update into a failure. Given a message and an optional cause, it moves the job
 * of an UpdateMessage into a Failure state and ignores any other message. A null cause is replaced
 * by a CancellationException that names the cancelled DataStore scope.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import core.Checks;
import core.Unit;
import functions.BinaryInvocable;
import jobs.Failure;
import jobs.StateHolder;
import jobs.StateMachine;
import jobs.UpdateResults;
import lambdas.Lambda;

public final class CancelUpdateHandler extends Lambda implements BinaryInvocable {
    /**
     * Shared instance with arity 2, matching the two-argument invoke.
     */
    public static final CancelUpdateHandler INSTANCE = new CancelUpdateHandler(2);

    public CancelUpdateHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object msg, Object cause) {
        UpdateBase base = (UpdateBase) msg;
        Throwable throwable = (Throwable) cause;
        Checks.checkParameter(base, "msg");
        if (base instanceof UpdateMessage) {
            UpdateMessage updateMessage = (UpdateMessage) base;
            Throwable e = throwable;
            if (throwable == null) {
                e = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            StateMachine stateMachine = (StateHolder) updateMessage.job;
            Failure newState = new Failure(e, false);
            Object outcome;
            // Retry until the failure state is accepted
            do {
                // Each pass re-reads the current state, so a concurrent change is picked up. The
                // loop stops as soon as tryUpdate returns anything other than RETRY, such as DONE
                // or WAITING.
                outcome = stateMachine.tryUpdate(stateMachine.currentState(), newState);
            } while (outcome != UpdateResults.DONE && outcome != UpdateResults.WAITING && outcome == UpdateResults.RETRY);
        }
        return Unit.INSTANCE;
    }
}
