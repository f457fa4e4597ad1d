package app.databinding;

import androidx.lifecycle.j0_2;

import app.binding.adapters.BindingAdapters;

import y1.InverseBindingListener;

/**
 * Pushes edited text back into the view model: field 0 copies nameInput into digit5, and any other
 * field value copies zipInput into digit2.
 */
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
        j0_2 targetField;
        switch (field) {
            case 0:
                text = BindingAdapters.normalize(owner.nameInput);
                targetField = owner.mViewModel != null ? owner.mViewModel.digit5 : null;
                // With no view model or no target field the edit is dropped.
                if (targetField != null) {
                    targetField.j(text);
                }
                break;
            default:
                text = BindingAdapters.normalize(owner.zipInput);
                targetField = owner.mViewModel != null ? owner.mViewModel.digit2 : null;
                if (targetField != null) {
                    targetField.j(text);
                }
                break;
        }
    }
}
