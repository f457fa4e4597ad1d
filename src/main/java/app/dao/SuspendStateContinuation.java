package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries the state of a suspended ApiService.load call between resumptions.
 */
public final class SuspendStateContinuation extends ContinuationImpl {
    public ApiService savedService;
    public String savedText;
    public Object result;
    public int label;
    public final ApiService owner;

    public SuspendStateContinuation(ApiService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the top bit of label, then calls load again with null
     * arguments and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        ApiService service = this.owner;
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        outcome = service.load(null, null, this);
        return outcome;
    }
}
