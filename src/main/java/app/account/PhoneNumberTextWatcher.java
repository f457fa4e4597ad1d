/*
 * Reformats a phone number as it is typed, in one of two setups chosen by the constructor. For the
 * edit-profile screen, the text is normalized by the activity's view model. For the phone entry
 * fragment, it is formatted by the validation view model's repository, which also records the
 * result and the loading flag. In both setups the watcher is detached while it rewrites the field
 * and re-attached afterwards, so its own setText does not call afterTextChanged again and recurse.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.AbstractFormBinding;
import app.databinding.InputFormBinding;
import app.phone.verification.PhoneNumberEntryFragment;
import app.phone.verification.PhoneValidationViewModel;

import core.Checks;

import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity;

public final class PhoneNumberTextWatcher implements TextWatcher {
    // 0: edit profile screen, 1: phone number entry fragment
    public final int variant;
    /**
     * An EditProfileActivity for variant 0 or a PhoneNumberEntryFragment for variant 1;
     * afterTextChanged casts it to match.
     */
    public final Object target;
    /**
     * The field the watcher is removed from and re-added to while the text is rewritten.
     */
    public final AppCompatEditText view;

    public PhoneNumberTextWatcher(AppCompatEditText appCompatEditText, EditProfileActivity editProfileActivity) {
        this.variant = 0;
        this.view = appCompatEditText;
        this.target = editProfileActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextView textView = this.view;
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) obj;
                // Variant 0 detaches the instance stored on the activity rather than this, so that
                // field must hold this watcher.
                PhoneNumberTextWatcher phoneNumberTextWatcher = editProfileActivity.phoneNumberTextWatcher;
                if (phoneNumberTextWatcher == null) {
                    Checks.throwUninitialized("phoneNumberTextWatcher");
                    throw null;
                }
                textView.removeTextChangedListener(phoneNumberTextWatcher);
                String format = editProfileActivity.getViewModel().normalizePhone(String.valueOf(editable));
                InputFormBinding binding = editProfileActivity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The binding's editText is written while view has no listener, so the two are
                // expected to be the same field.
                AppCompatEditText appCompatEditText = binding.editText;
                appCompatEditText.setText(format);
                appCompatEditText.setSelection(appCompatEditText.length());
                PhoneNumberTextWatcher restoredWatcher = editProfileActivity.phoneNumberTextWatcher;
                if (restoredWatcher != null) {
                    textView.addTextChangedListener(restoredWatcher);
                    return;
                } else {
                    Checks.throwUninitialized("phoneNumberTextWatcher");
                    throw null;
                }
            default:
                String valueOf = String.valueOf(editable);
                PhoneNumberEntryFragment phoneNumberEntryFragment = (PhoneNumberEntryFragment) obj;
                PhoneValidationViewModel viewModel = phoneNumberEntryFragment.getViewModel();
                // A null result means the input could not be formatted: phoneNumber becomes null,
                // isLoading becomes false, and the text is left as typed.
                String formatted = viewModel.repository.format(valueOf, true);
                boolean z = true;
                if (formatted == null) {
                    z = false;
                }
                viewModel.isLoading.set(z);
                viewModel.phoneNumber = formatted;
                if (formatted != null) {
                    // Here the watcher detaches itself, unlike variant 0.
                    textView.removeTextChangedListener(this);
                    AbstractFormBinding abstractFormBinding = phoneNumberEntryFragment.binding;
                    if (abstractFormBinding != null) {
                        AppCompatEditText inputField = abstractFormBinding.inputField;
                        inputField.setText(formatted);
                        inputField.setSelection(inputField.length());
                        textView.addTextChangedListener(this);
                        return;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                return;
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Variant 1 setup: target is the fragment and view is its input field.
     */
    public PhoneNumberTextWatcher(PhoneNumberEntryFragment phoneNumberEntryFragment, AppCompatEditText appCompatEditText) {
        this.variant = 1;
        this.target = phoneNumberEntryFragment;
        this.view = appCompatEditText;
    }
}
