/*
 * Contract for running a two-argument suspend block toward a given completion continuation, and
 * for exposing the coroutine context it runs in.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ResultHandler {
    Object dispatch(Function2 block, Continuation completion);

    CoroutineContext getContext();
}
