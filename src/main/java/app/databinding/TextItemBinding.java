package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

/**
 * Holds one text view. The text field starts null until assigned.
 */
public abstract class TextItemBinding extends LayoutBinding {
  public String text;

  public final AppCompatTextView textView;

  public TextItemBinding(View root, AppCompatTextView textView) {
    super(0, root, null);
    this.textView = textView;
  }
}
