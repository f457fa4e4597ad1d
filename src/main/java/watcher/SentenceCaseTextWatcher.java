package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Upper-cases the first letter of the text and of each sentence after ". " as it is typed. */
public final class SentenceCaseTextWatcher implements TextWatcher {
    private final EditText editText;

    public SentenceCaseTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean sentenceStart = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (sentenceStart && Character.isLowerCase(c)) {
                s.replace(i, i + 1, String.valueOf(Character.toUpperCase(c))); // re-enters with the text unchanged in length
            }
            if (Character.isLetterOrDigit(c)) {
                sentenceStart = false;
            } else if (c == '.' || c == '!' || c == '?') {
                sentenceStart = true;
            }
        }
    }
}
