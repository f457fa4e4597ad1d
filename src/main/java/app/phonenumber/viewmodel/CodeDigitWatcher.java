package app.phonenumber.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Watches one code digit input: a typed digit moves the focus to the next input, a cleared one
 * back to the previous input, and every change runs onChanged.
 */
public final class CodeDigitWatcher implements TextWatcher {
    public final EditText input;
    public final EditText previous;
    public final EditText next;
    public final Function0 onChanged;

    public CodeDigitWatcher(EditText input, EditText previous, EditText next, Function0 onChanged) {
        this.input = input;
        this.previous = previous;
        this.next = next;
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0 && next != null) {
            next.requestFocus();
        } else if (editable.length() == 0 && previous != null) {
            previous.requestFocus();
        }
        onChanged.invoke();
    }
}
