/*
 * Abstract binding base for a single-text layout: one text view, a text variable field and no
 * observable slots reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  public String text;

  public final AppCompatTextView textView;

  public TextItemBinding(View root, AppCompatTextView textView) {
    super(null, root, 0);
    this.textView = textView;
  }
}
