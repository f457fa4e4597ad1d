/*
 * Holds one text view under two names, titleText and textView, which always refer to the same
 * object; no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView textView;

    public TitleBinding(View view, AppCompatTextView appCompatTextView) {
        super(null, view, 0);
        this.titleText = appCompatTextView;
        this.textView = appCompatTextView;
    }
}
