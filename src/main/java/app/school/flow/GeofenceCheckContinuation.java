/*
 * Saved state for a suspended QueueModeSender.sendQueueMode call. On resumption, invokeSuspend
 * stores the incoming result and sets label's top bit. It then calls sendQueueMode again with
 * itself as the continuation and null for the other two arguments, so that call has to take its
 * inputs from the saved fields.
 */
package app.school.flow;

import callbacks.EventDispatcher;

import ug.Continuation;

import suspending.BaseContinuation;

public final class GeofenceCheckContinuation extends BaseContinuation {

    public final QueueModeSender owner;

    public QueueModeSender state;
    public EventDispatcher onComplete;
    public Object result;
    public int label;

    public GeofenceCheckContinuation(QueueModeSender queueModeSender, Continuation continuation) {
        super(continuation);
        this.owner = queueModeSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendQueueMode(null, null, this);
    }
}
