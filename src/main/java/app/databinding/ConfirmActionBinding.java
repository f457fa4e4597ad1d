/*
 * Abstract binding base for a confirm layout: it holds two buttons and a checkbox passed in by the
 * constructor, plus a public handler field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.phonenumber.PhoneNumberInfoViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmActionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = (int) 0;

  public PhoneNumberInfoViewModel actionHandler;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatCheckBox checkBox;

  public ConfirmActionBinding(View root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatCheckBox checkBox) {
    // The 1 tells ViewDataBinding to reserve one slot for observable registrations.
    super(null, root, 1);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
  }
}
