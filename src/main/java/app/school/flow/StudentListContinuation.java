/*
 * Saved state for a suspended QueueModeSender.sendQueueModeSafely call, keeping an item list and
 * an EventDispatcher across the suspension. On resumption, invokeSuspend records the incoming
 * result, sets label's top bit and re-enters sendQueueModeSafely with itself in place of the two
 * null arguments.
 */
package app.school.flow;

import callbacks.EventDispatcher;

import ug.Continuation;

import java.util.ArrayList;

import suspending.BaseContinuation;

public final class StudentListContinuation extends BaseContinuation {

    public final QueueModeSender owner;

    public QueueModeSender state;
    public EventDispatcher onItem;
    public ArrayList items;
    public Object result;
    public int label;

    public StudentListContinuation(QueueModeSender queueModeSender, Continuation continuation) {
        super(continuation);
        this.owner = queueModeSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendQueueModeSafely(null, null, this);
    }
}
