/*
 * Abstract binding base that holds an image view and a text view for an icon-and-label layout, and
 * reserves no observable slots (the 0 passed to ViewDataBinding).
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatTextView labelView;

  public IconTextBinding(View root, AppCompatImageView iconView, AppCompatTextView labelView) {
    super(null, root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
