/*
 * Saved state for the suspending AccountViewModel.changePassword. When the awaited work delivers a
 * value, invokeSuspend stores it in result, flags label and re-enters changePassword with this
 * same frame, so the method continues where it paused.
 */
package app.account;

import frames.ContinuationFrame;

import ug.Continuation;

public final class EditProfileContinuation extends ContinuationFrame {
    public int label;
    public AccountViewModel owner;
    public Object result;
    public final AccountViewModel viewModel;

    public EditProfileContinuation(AccountViewModel accountViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.changePassword(this.viewModel, this);
    }
}
