package app.coroutines;

import completions.Completion;
import flows.CoroutineContext;
import functions.BinaryInvocable;

/**
 * Dispatches a two-argument block together with a completion. getContext exposes the context it
 * belongs to.
 */
public interface ResultHandler {
    Object dispatch(BinaryInvocable block, Completion completion);

    CoroutineContext getContext();
}
