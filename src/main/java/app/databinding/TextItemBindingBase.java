/*
 * Abstract holder for a single text view and the string a subclass binds into it; the string is a
 * plain field with no change tracking.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;
    public String text;

    public TextItemBindingBase(View view, AppCompatTextView textView) {
        super(null, view, 0);
        this.textView = textView;
    }
}
