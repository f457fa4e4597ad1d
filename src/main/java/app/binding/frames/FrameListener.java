/*
 * Carries view edits back into view models for two-way data binding. Each instance holds a kind
 * number and the generated binding that owns it, and onChange uses the kind to choose the binding
 * type to cast to, the view to read and the field to write. Kinds 22, 23 and 24 are handled, and
 * any other kind throws. The write goes through the binding's current view model, so nothing is
 * written while that model, or the live data or flag on it, is null.
 */
package app.binding.frames;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import app.account.AccountViewModel;
import app.databinding.InputFormBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.RemoveScheduleBinding;
import app.queuemode.QueueModeViewModel;
import app.signup.SignUpViewModel;

/**
 * Two-way binding callback; kind names the binding that owns it. Kind 22 writes the edit-profile
 * confirm-password field into the view model's confirm-password live data, 23 the remove-schedule
 * checkbox into the view model's isLoadingStudents flag, 24 the sign-up form's first-name field into
 * the view model's secondInputText. Nothing is written while the binding has no view model.
 */
public final class FrameListener implements InverseBindingListener {
    /**
     * Chooses the branch in onChange. It must match the owner's binding type, because owner is
     * cast by kind and a mismatch fails with ClassCastException.
     */
    public final int kind;
    /**
     * The generated binding: InputFormBinding for kind 22, RemoveScheduleBinding for 23 and
     * LoginFragmentBinding for 24.
     */
    public final Object owner;

    public FrameListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (kind) {
            case 22: {
                InputFormBinding binding = (InputFormBinding) owner;
                // The text is read from the binding's sixthInput view through CustomInputView's
                // static getter.
                String text = CustomInputView.getText(binding.sixthInput);
                AccountViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> confirmPassword = viewModel.getConfirmPasswordLive();
                    if (confirmPassword != null) {
                        confirmPassword.setValue(text);
                    }
                }
                return;
            }
            case 24: {
                LoginFragmentBinding binding = (LoginFragmentBinding) owner;
                // In this branch the text is read from the binding's phoneInput view.
                String text = CustomInputView.getText(binding.phoneInput);
                SignUpViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> inputText = viewModel.secondInputText;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
            case 23: {
                RemoveScheduleBinding binding = (RemoveScheduleBinding) owner;
                // Only the checkbox's checked state is carried over. It becomes the flag's new
                // value whether it is true or false.
                boolean checked = binding.checkBox.isChecked();
                QueueModeViewModel state = binding.state;
                if (state != null) {
                    ObservableBoolean flag = state.isLoadingStudents;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
                return;
            }
            default:
                // Reached only by an instance built with a kind this listener does not handle. The
                // message carries that number.
                throw new IllegalArgumentException("FrameListener kind " + kind);
        }
    }
}
