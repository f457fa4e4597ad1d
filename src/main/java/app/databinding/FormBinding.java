/*
 * Holds the views of a sign-up form screen and the SignUpViewModel bound to it, for subclasses to
 * fill in. The constructor stores each view argument in a final field, so the order of positional
 * arguments decides which widget each field name refers to. The superclass gets the root view and
 * reserves eight observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import app.signup.SignUpViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    // The root view under the name the screens read it by
    public final View root;

    public static final int DEFAULT_VALUE = 0;

    public final CustomInputView addressInput;

    public final AppCompatCheckBox checkBox;

    public final CustomInputView emailInput;

    public final AppCompatTextView footerText;

    public final CustomInputView nameInput;

    public final AppCompatTextView messageText;

    public final CustomInputView passwordInput;

    public final CustomInputView phoneInput;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final AppCompatButton submitButton;

    public final AppCompatTextView titleText;

    public SignUpViewModel viewModel;

    /**
     * Arguments must come in this order: button, check box, the five inputs (email, password,
     * name, phone, address), layout, scroll view, then title, message and footer text. Swapping
     * two arguments of the same type still compiles but binds the wrong widget.
     */
    public FormBinding(View view, AppCompatButton appCompatButton, AppCompatCheckBox appCompatCheckBox, CustomInputView customInputView, CustomInputView customInputView2, CustomInputView customInputView3, CustomInputView customInputView4, CustomInputView customInputView5, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // No binding component is passed, and 8 is the number of local observable slots the
        // superclass reserves for change tracking.
        super(null, view, 8);
        this.root = view;
        this.submitButton = appCompatButton;
        this.checkBox = appCompatCheckBox;
        this.emailInput = customInputView;
        this.passwordInput = customInputView2;
        this.nameInput = customInputView3;
        this.phoneInput = customInputView4;
        this.addressInput = customInputView5;
        this.rootLayout = constraintLayout;
        this.scrollView = nestedScrollView;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.footerText = appCompatTextView3;
    }
}
