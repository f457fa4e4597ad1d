/*
 * Saved state for a suspended QueueModeSender.sendScheduledDismissals call. Besides the result and
 * label, its fields keep a students iterable, an iterator over it and a current Student across the
 * suspension. On resumption, invokeSuspend records the result, sets label's top bit and calls
 * sendScheduledDismissals again with itself and two null arguments.
 */
package app.school.flow;

import com.valsavel.mobileapp.domain.model.Student;

import callbacks.EventDispatcher;

import ug.Continuation;

import java.util.Iterator;

import suspending.BaseContinuation;

public final class StudentIterableContinuation extends BaseContinuation {

    public final QueueModeSender owner;

    public QueueModeSender state;
    public EventDispatcher onStudent;
    public Iterable students;
    public Iterator iterator;
    public Student student;
    public Object result;
    public int label;

    public StudentIterableContinuation(QueueModeSender queueModeSender, Continuation continuation) {
        super(continuation);
        this.owner = queueModeSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendScheduledDismissals(null, null, this);
    }
}
