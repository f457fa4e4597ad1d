/*
 * Binds one text variable to a single text view. The constructor takes the view from a one-slot
 * bindings array, marks the first-pass bit and requests a rebind. executeBindings writes the text
 * whenever bit 1 or bit 2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.R;

public final class SingleTextBinding extends TextItemBindingBase2 {
  public long dirtyFlags = -1L;

  public SingleTextBinding(View root) {
    super(root, (AppCompatTextView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String text = this.mText;
    // Mask 3 covers the constructor's bit 2 and bit 1, and a null text is passed to the adapter as
    // it is.
    if ((dirtyFlags & 3L) != 0L) {
      TextViewBindingAdapter.setText(this.mTextView, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
