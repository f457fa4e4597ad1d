/*
 * Saved state for the suspending AccountViewModel.updateDriver. invokeSuspend keeps the delivered
 * value in value, flags label and calls updateDriver again with this frame. The frame also carries
 * the code and phone fields between resumptions.
 */
package app.account;

import frames.ContinuationFrame;

import ug.Continuation;

public final class PhoneValidationContinuation extends ContinuationFrame {
    public String code;
    public int label;
    public AccountViewModel owner;
    public String phone;
    public Object value;
    public final AccountViewModel viewModel;

    public PhoneValidationContinuation(AccountViewModel accountViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.updateDriver(this.viewModel, this);
    }
}
