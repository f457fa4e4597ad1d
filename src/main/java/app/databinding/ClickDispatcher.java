/*
 * Pushes user edits from a form's views back into the sign-up view model; the source id picks
 * which view is read and which MutableLiveData receives the value.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import androidx.databinding.InverseBindingListener;
import app.signup.SignUpViewModel;

public final class ClickDispatcher implements InverseBindingListener  {

    /**
     * Which view this listener reads; fixed for the listener's life.
     */
    public final int mSource;
    public final FormBinding mOwner;

    public ClickDispatcher(FormBinding owner, int sourceId) {
        mSource = sourceId;
        mOwner = owner;
    }

    @Override
    public final void onChange() {
        // Source 0 copies the checkbox state into termsCondition, and every other id copies the
        // address input text into referralCode; a null view model or LiveData drops the value
        // without error.
        switch (mSource) {
            case 0: {
                // binding.form.checkBox.isChecked()
                boolean bindingFormCheckBoxIsChecked = mOwner.checkBox.isChecked();
                // viewModel
                SignUpViewModel viewModel = mOwner.viewModel;

                if (viewModel != null) {
                    // read viewModel.termsCondition
                    MutableLiveData viewModelTermsCondition = viewModel.termsCondition;
                    if (viewModelTermsCondition != null) {
                        // MutableLiveData.setValue only works on the main thread, so calling
                        // onChange from another thread throws.
                        viewModelTermsCondition.setValue(bindingFormCheckBoxIsChecked);
                    }
                }
                return;
            }
            default: {
                // binding.form.addressInput.getText()
                java.lang.String bindingFormAddressInputText = CustomInputView.getText(mOwner.addressInput);
                // viewModel
                SignUpViewModel viewModel = mOwner.viewModel;

                if (viewModel != null) {
                    // read viewModel.referralCode
                    MutableLiveData viewModelReferralCode = viewModel.referralCode;
                    if (viewModelReferralCode != null) {
                        viewModelReferralCode.setValue(bindingFormAddressInputText);
                    }
                }
                return;
            }
        }
    }
}
