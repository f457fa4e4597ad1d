/*
 * Saved state for a suspended QueueModeSender.sendQueueModeForStudentsWithDismissals call. Its
 * fields keep a student list, an iterator over it, the current Student and a SequenceScope across
 * the suspension. On resumption, invokeSuspend records the incoming result, sets label's top bit
 * and calls that method again with itself as the continuation and null for the other two
 * arguments.
 */
package app.school.flow;

import com.valsavel.mobileapp.domain.model.Student;

import callbacks.EventDispatcher;

import ug.Continuation;

import java.util.Iterator;
import java.util.List;

import support.SequenceScope;

import suspending.BaseContinuation;

public final class StudentScanContinuation extends BaseContinuation {

    public final QueueModeSender owner;

    public QueueModeSender state;
    public EventDispatcher onStudent;
    public List students;
    public Iterator studentIterator;
    public Student currentStudent;
    public SequenceScope scope;
    public Object result;
    public int label;

    public StudentScanContinuation(QueueModeSender queueModeSender, Continuation continuation) {
        super(continuation);
        this.owner = queueModeSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendQueueModeForStudentsWithDismissals(null, null, this);
    }
}
