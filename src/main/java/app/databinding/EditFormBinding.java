/*
 * Holds the views of a form layout and the EnterCodeViewModel bound to them. Each view also gets a
 * second name, and each of the six text inputs a third, for the code-entry screen. The constructor
 * only assigns fields, so every alias refers to the same view object as its first name. A subclass
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonenumber.viewmodel.EnterCodeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  // The root view under the name the screens read it by
  public final View root;
  public static final int NO_FLAGS;

  public EnterCodeViewModel mViewModel;

  public final AppCompatButton btnSave;

  public final AppCompatEditText edtAddress;

  public final AppCompatEditText edtCity;

  public final AppCompatEditText edtEmail;

  public final AppCompatEditText edtName;

  public final AppCompatEditText edtPhone;

  public final AppCompatEditText edtZip;

  public final AppCompatImageView photoImage;

  public final ConstraintLayout mboundView0;

  public final AppCompatTextView captionText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  // Names the code-entry screen reads the views under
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

  // Names the code-entry screen reads the six digit inputs under
  public final AppCompatEditText digitInput1;

  public final AppCompatEditText digitInput2;

  public final AppCompatEditText digitInput3;

  public final AppCompatEditText digitInput4;

  public final AppCompatEditText digitInput5;

  public final AppCompatEditText digitInput6;

  public static final int LAYOUT_FLAG = 0;

  static {
    NO_FLAGS = 0;
  }

  public EditFormBinding(View root, AppCompatButton btnSave, AppCompatEditText edtAddress,
      AppCompatEditText edtCity, AppCompatEditText edtEmail, AppCompatEditText edtName,
      AppCompatEditText edtPhone, AppCompatEditText edtZip, AppCompatImageView photoImage,
      ConstraintLayout mboundView0, AppCompatTextView captionText, AppCompatTextView hintText,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    // No binding component is passed, and 13 local observable slots are reserved for subclass
    // listeners.
    super(null, root, 13);
    this.root = root;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtZip = edtZip;
    this.photoImage = photoImage;
    this.mboundView0 = mboundView0;
    this.captionText = captionText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // From here each view is stored again under its code-entry name. A write through either name
    // reaches the same view.
    this.submitButton = btnSave;
    // The digit names do not follow the parameter order: codeDigit1 is edtEmail and codeDigit2 is
    // edtZip. Look them up by name, not by position.
    this.codeDigit5 = edtAddress;
    this.codeDigit4 = edtCity;
    this.codeDigit1 = edtEmail;
    this.codeDigit6 = edtName;
    this.codeDigit3 = edtPhone;
    this.codeDigit2 = edtZip;
    // closeButton is the photo image view, and loadingContainer is the ConstraintLayout passed as
    // mboundView0.
    this.closeButton = photoImage;
    this.loadingContainer = mboundView0;
    // The four text views become the timer, change-number, error and resend texts, in the order
    // caption, hint, subtitle, title.
    this.timerText = captionText;
    this.changeNumberText = hintText;
    this.errorText = subtitleText;
    this.resendText = titleText;
    // digitInput1 to digitInput6 repeat the codeDigit mapping. For example, digitInput2 is edtZip
    // like codeDigit2, and digitInput5 is edtAddress like codeDigit5.
    this.digitInput1 = edtEmail;
    this.digitInput2 = edtZip;
    this.digitInput3 = edtPhone;
    this.digitInput4 = edtCity;
    this.digitInput5 = edtAddress;
    this.digitInput6 = edtName;
  }
}
