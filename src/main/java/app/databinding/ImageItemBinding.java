/*
 * Copies the text field held by TextItemBindingBase into the item's text view. executeBindings
 * does this whenever bit 1 or bit 2 is set. No observables are registered, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ImageItemBinding extends TextItemBindingBase {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  // status bit map
  public long mDirtyFlags = -1L;

  static {
    // Index 2, the image view, is found by id but is not passed to the base class.
    sViewIds.put(R.id.ivImage, 2);
  }

  public ImageItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
  }

  private ImageItemBinding(View root, Object[] bindings) {
    super(root,
        (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 2 makes the first pass write the text even before any value has been set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String text = this.text;

    if ((dirtyFlags & 3L) != 0L) {
      // A null text is handed to the adapter as is.
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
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
