/*
 * Bridges EditText text changes to data binding's inverse listener.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/** Reports every text change of a CustomInputView to its two-way binding. */
public final class ActionTextWatcher implements TextWatcher {
    private final InverseBindingListener listener;

    public ActionTextWatcher(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires during each change, before afterTextChanged, and the binding then reads the view's
        // current text back into its source.
        listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
