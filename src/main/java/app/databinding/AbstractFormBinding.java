/*
 * Holds the views of a phone code entry form with its PhoneValidationViewModel. Each view is
 * stored twice, under a generic name and under its layout id name. Both groups of callers
 * therefore reach the same objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.phone.verification.PhoneValidationViewModel;

public abstract class AbstractFormBinding extends ViewDataBinding {
    // The root view under the name the screens read it by
    public final View root;
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final AppCompatButton firstButton;
    public final AppCompatEditText inputField;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final ConstraintLayout container;
    public final AppCompatButton secondButton;
    // The phone validation binding names the views by their layout ids.
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnResend;
    public final AppCompatEditText editText;
    public final ConstraintLayout boxCode;
    public final AppCompatTextView loadingStateView;
    public final AppCompatTextView verificationMessage;
    public final AppCompatTextView text;
    public PhoneValidationViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractFormBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // Reserves three observed local field slots in the base binding.
        super(null, view, 3);
        this.root = view;
        // Each pair of assignments binds one argument to both of its names. For example,
        // firstButton and btnCancel are the same button, so a change made through either name
        // affects that one view.
        this.firstButton = appCompatButton;
        this.btnCancel = appCompatButton;
        this.secondButton = appCompatButton2;
        this.btnResend = appCompatButton2;
        this.inputField = appCompatEditText;
        this.editText = appCompatEditText;
        this.container = constraintLayout;
        this.boxCode = constraintLayout;
        this.labelOne = appCompatTextView;
        this.loadingStateView = appCompatTextView;
        this.labelTwo = appCompatTextView2;
        this.verificationMessage = appCompatTextView2;
        this.labelThree = appCompatTextView3;
        this.text = appCompatTextView3;
    }
}
