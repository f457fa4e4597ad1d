/*
 * Carries two-way binding from the code digit fields back to the view model. When the data binding
 * library reports a text change, onChange copies the view's current text into the matching
 * MutableLiveData. field selects the pair: 0 means codeDigit5 and digit5, and any other value
 * means codeDigit2 and digit2.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.InverseBindingListener;

public final class TextUpdateAction implements InverseBindingListener {
    public final PhoneNumberEnterCodeBinding owner;
    public final int field;

    public TextUpdateAction(PhoneNumberEnterCodeBinding binding, int field) {
        this.field = field;
        this.owner = binding;
    }

    @Override
    public final void onChange() {
        String text;
        MutableLiveData targetField;
        switch (field) {
            case 0:
                text = TextViewBindingAdapter.getTextString(owner.codeDigit5);
                targetField = owner.mViewModel != null ? owner.mViewModel.digit5 : null;
                // With no view model or no LiveData, the typed text is not stored anywhere.
                if (targetField != null) {
                    targetField.setValue(text);
                }
                break;
            default:
                text = TextViewBindingAdapter.getTextString(owner.codeDigit2);
                targetField = owner.mViewModel != null ? owner.mViewModel.digit2 : null;
                if (targetField != null) {
                    targetField.setValue(text);
                }
                break;
        }
    }
}
