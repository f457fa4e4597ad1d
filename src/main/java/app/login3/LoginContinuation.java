/*
 * Resume step for the suspending loadStudentStatuses: invokeSuspend saves the delivered result and
 * calls loadStudentStatuses again with this object, which keeps its state between suspensions.
 */
package app.login3;

import async.SuspendCallback;

import coroutine.SuspendBlock;

public final class LoginContinuation extends SuspendBlock {

    public int resultState;
    public Object result;

    public final StudentStatusViewModel viewModel;
    public StudentStatusViewModel viewModelRef;

    public LoginContinuation(StudentStatusViewModel viewModel, SuspendCallback continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this step as being resumed
        this.resultState |= 0x80000000;
        return StudentStatusViewModel.loadStudentStatuses(viewModel, this);
    }
}
