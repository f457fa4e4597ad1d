/*
 * Abstract binding for an account form with a toolbar, a title, a subtitle and an icon, six
 * CustomInputViews, three layouts, a plain edit text, and confirm and cancel buttons. Its variable
 * is an AccountViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountViewModel;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final AppCompatTextView subtitleText;

    public final CustomInputView fifthInput;

    public final CustomInputView fourthInput;

    public final CustomInputView secondInput;

    public final ConstraintLayout thirdLayout;

    public final AppCompatTextView titleText;

    public final AppCompatImageView iconView;

    public final CustomToolbarBlueView toolbar;

    public final AppCompatEditText editText;
    /** The same edit text under the name the edit profile screen reads it by. */
    public final AppCompatEditText value;

    public final CustomInputView sixthInput;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout firstLayout;

    public final CustomInputView firstInput;

    public final CustomInputView thirdInput;

    public AccountViewModel viewModel;

    public InputFormBinding(View _root,
                            AppCompatButton confirmButton,
                            AppCompatButton cancelButton,
                            CustomInputView firstInput,
                            CustomInputView secondInput,
                            CustomInputView thirdInput,
                            CustomInputView fourthInput,
                            CustomInputView fifthInput,
                            CustomInputView sixthInput,
                            ConstraintLayout firstLayout,
                            ConstraintLayout secondLayout,
                            ConstraintLayout thirdLayout,
                            AppCompatEditText editText,
                            AppCompatImageView iconView,
                            CustomToolbarBlueView toolbar,
                            AppCompatTextView titleText,
                            AppCompatTextView subtitleText) {
        // The 14 tells the base class to reserve fourteen local field slots, numbered 0 to 13, for
        // the observables a concrete binding registers.
        super(null, _root, 14);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.editText = editText;
        // Because value is given the same reference, anything set on one name can be seen through
        // the other.
        this.value = editText;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
