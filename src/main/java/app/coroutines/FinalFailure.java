/*
 * Result state holding a required, non-null exception; CallbackLambda stores one in the FileStore
 * state when a failure arrives.
 */
package app.coroutines;

import core.Checks;

public final class FinalFailure extends ResultState {
    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super();
        Checks.checkParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
