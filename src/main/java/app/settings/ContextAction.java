/*
 * Shared stateless click callback that ignores its argument and yields the empty-list singleton.
 */
package app.settings;

import callbacks.ClickCallback;

import collections.EmptyList;

import lambdas.SuspendLambdaBase;

public final class ContextAction extends SuspendLambdaBase implements ClickCallback {

    /**
     * Single shared instance; the arity of 1 matches invoke taking one argument.
     */
    public static final ContextAction INSTANCE = new ContextAction(1);

    // Returns an empty list for any context.
    @Override // callbacks.ClickCallback
    public final Object invoke(Object context) {
        return EmptyList.INSTANCE;
    }

    public ContextAction(int arity) {
        super(arity);
    }
}
