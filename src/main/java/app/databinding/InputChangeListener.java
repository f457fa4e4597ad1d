/*
 * Carries edits from the profile form's inputs back into the AccountViewModel. Each instance is
 * tied to one source id, and onChange reads the matching view's text and writes it into the
 * model's LiveData.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

public final class InputChangeListener implements InverseBindingListener {
    public final int sourceId;
    public final EditProfileBindingImpl binding;

    public InputChangeListener(EditProfileBindingImpl binding, int sourceId) {
        this.sourceId = sourceId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Id 0 copies the custom input's text into the first-name LiveData; any other id copies
        // the edit text into the phone LiveData.
        switch (sourceId) {
            case 0: {
                String text = CustomInputView.getText(binding.secondInput);

                AccountViewModel vm = binding.viewModel;
                // With no view model, or no LiveData, the edit is dropped.
                if (vm != null) {
                    MutableLiveData<String> liveData = vm.getFirstNameLive();
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }

            default: {
                String text = TextViewBindingAdapter.getTextString(binding.editText);
                AccountViewModel vm = binding.viewModel;

                if (vm != null) {
                    MutableLiveData<String> liveData = vm.getPhoneLive();
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
