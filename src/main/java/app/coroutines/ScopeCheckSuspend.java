/*
 * Suspend predicate that tells whether a candidate ResultState is the very same object as the
 * captured scope state, and whether that state is settled. invoke builds a fresh copy holding the
 * candidate and runs it at once, so one instance can check many candidates.
 */
package app.coroutines;

import continuations.SuspendLambdaBase;
import core.Unit;
import ug.Continuation;
import failures.CollectionExtensions;
import functions.BinaryInvocable;

public final class ScopeCheckSuspend extends SuspendLambdaBase implements BinaryInvocable {
    public Object value;
    public final ResultState scope;

    public ScopeCheckSuspend(ResultState scope, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScopeCheckSuspend copy = new ScopeCheckSuspend(scope, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        return ((ScopeCheckSuspend) create((ResultState) obj, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CollectionExtensions.validate(result);
        ResultState v = (ResultState) this.value;
        ResultState s = this.scope;
        // The result is true only for an identity match on a scope that is neither ResultPending
        // nor FinalFailure. For example, a FinalFailure scope gives false even when compared with
        // itself.
        boolean z = !(s instanceof ResultPending) && !(s instanceof FinalFailure) && v == s;
        return z;
    }
}
