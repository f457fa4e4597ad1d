/*
 * Abstract binding base for a layout with one text view, stored under two field names that point
 * to the same view, plus a text field for subclasses; nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBindingBase2 extends ViewDataBinding  {

    public String mText;

    public final AppCompatTextView mTextView;
    // The single text binding names the view this way.
    public final AppCompatTextView textView;

    public TextItemBindingBase2(View _root, AppCompatTextView textView) {
        super(null, _root, 0);
        this.mTextView = textView;
        this.textView = textView;
    }
}
