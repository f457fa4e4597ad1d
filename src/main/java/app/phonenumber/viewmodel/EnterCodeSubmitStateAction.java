/*
 * Recomputes whether submit is enabled on the enter-code screen when a digit input changes.
 * EnterCodeFragment gives one instance per digit field, indexes 0 through 5, to that field's
 * CodeDigitWatcher. Every index ends in the same updateSubmitEnabled call on the view model, so
 * the index only tells the instances apart.
 */
package app.phonenumber.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EnterCodeSubmitStateAction extends Lambda implements Function0 {
    public EnterCodeSubmitStateAction(EnterCodeFragment enterCodeFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = enterCodeFragment;
    }

    public final int index;
    public final EnterCodeFragment fragment;

    @Override // functions.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                updateSubmitState();
                return unit;
            case 1:
                updateSubmitState();
                return unit;
            case 2:
                updateSubmitState();
                return unit;
            case 3:
                updateSubmitState();
                return unit;
            case 4:
                updateSubmitState();
                return unit;
            default:
                updateSubmitState();
                return unit;
        }
    }

    public final void updateSubmitState() {
        // getViewModel resolves the lazily created view model, so this has to run while the
        // fragment is attached.
        switch (this.index) {
            case 0: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
            case 1: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
            case 2: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
            case 3: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
            case 4: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
            default: {
                int flag = EnterCodeFragment.INITIAL_FLAG;
                this.fragment.getViewModel().updateSubmitEnabled();
                return;
            }
        }
    }
}
