package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.phone.verification.PhoneValidationViewModel;

/**
 * Base for the phone validation form. viewModel is a plain field, and DEFAULT_VALUE is always 0.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton firstButton;
    public final AppCompatEditText inputField;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final ConstraintLayout container;
    public final AppCompatButton secondButton;
    public PhoneValidationViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses pass views by position: the two buttons, the input, the container, then labels
     * one, two and three. Same-typed arguments swapped by mistake still compile.
     */
    public AbstractFormBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(null, view, 3);
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.inputField = appCompatEditText;
        this.container = constraintLayout;
        this.labelOne = appCompatTextView;
        this.labelTwo = appCompatTextView2;
        this.labelThree = appCompatTextView3;
    }
}
