/*
 * Saved state for the suspending MainViewModel.syncStudentStatuses. invokeSuspend keeps the
 * delivered value in result, flags label and re-enters syncStudentStatuses with null for its other
 * two arguments and this frame as the continuation.
 */
package app.login;

import callbacks.ClickCallback;

import frames.ContinuationFrame;

import ug.Continuation;

public final class SplashContinuation extends ContinuationFrame {
    public ClickCallback completion;
    public int label;
    public MainViewModel owner;
    public Object result;
    public final MainViewModel viewModel;

    public SplashContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.syncStudentStatuses(this.viewModel, null, null, this);
    }
}
