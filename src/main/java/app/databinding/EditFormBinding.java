package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonenumber.viewmodel.EnterCodeViewModel;

/**
 * Holds the form's view references. All are final and set once by the constructor, while
 * mViewModel can still be reassigned.
 */
public abstract class EditFormBinding extends y1.p_2 {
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

  static {
    NO_FLAGS = 0;
  }

  /**
   * These arguments are positional. Six AppCompatEditText and four AppCompatTextView share types,
   * so a subclass that passes two in the wrong order still compiles and binds the wrong view.
   */
  public EditFormBinding(View root, AppCompatButton btnSave, AppCompatEditText edtAddress,
      AppCompatEditText edtCity, AppCompatEditText edtEmail, AppCompatEditText edtName,
      AppCompatEditText edtPhone, AppCompatEditText edtZip, AppCompatImageView photoImage,
      ConstraintLayout mboundView0, AppCompatTextView captionText, AppCompatTextView hintText,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(13, root, null);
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
  }
}
