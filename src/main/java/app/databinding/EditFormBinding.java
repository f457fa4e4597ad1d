package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonenumber.viewmodel.EnterCodeViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the form's view references. All are final and set once by the constructor, while
 * mViewModel can still be reassigned.
 */
public abstract class EditFormBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public EnterCodeViewModel mViewModel;

  public final AppCompatButton submitButton;

  public final AppCompatEditText codeDigit5;

  public final AppCompatEditText codeDigit4;

  public final AppCompatEditText codeDigit1;

  public final AppCompatEditText codeDigit6;

  public final AppCompatEditText codeDigit3;

  public final AppCompatEditText codeDigit2;

  public final AppCompatImageView closeButton;

  public final ConstraintLayout loadingContainer;

  public final AppCompatTextView timerText;

  public final AppCompatTextView changeNumberText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView resendText;

  static {
    NO_FLAGS = 0;
  }

  /**
   * These arguments are positional. Six AppCompatEditText and four AppCompatTextView share types,
   * so a subclass that passes two in the wrong order still compiles and binds the wrong view.
   */
  public EditFormBinding(View root, AppCompatButton submitButton, AppCompatEditText codeDigit5,
      AppCompatEditText codeDigit4, AppCompatEditText codeDigit1, AppCompatEditText codeDigit6,
      AppCompatEditText codeDigit3, AppCompatEditText codeDigit2, AppCompatImageView closeButton,
      ConstraintLayout loadingContainer, AppCompatTextView timerText, AppCompatTextView changeNumberText,
      AppCompatTextView errorText, AppCompatTextView resendText) {
    super(null, root, 13);
    this.submitButton = submitButton;
    this.codeDigit5 = codeDigit5;
    this.codeDigit4 = codeDigit4;
    this.codeDigit1 = codeDigit1;
    this.codeDigit6 = codeDigit6;
    this.codeDigit3 = codeDigit3;
    this.codeDigit2 = codeDigit2;
    this.closeButton = closeButton;
    this.loadingContainer = loadingContainer;
    this.timerText = timerText;
    this.changeNumberText = changeNumberText;
    this.errorText = errorText;
    this.resendText = resendText;
  }
}
