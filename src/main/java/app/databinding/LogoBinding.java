/*
 * Binds a layout that holds only a logo image and has no binding expressions. The constructor maps
 * the two views, gives the image to the base and requests one rebind. That pass clears the dirty
 * flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.R;

public final class LogoBinding extends ImageItemBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // The logo image has an id but no expression, so mapBindings places it at slot 1 of a two-slot
    // array; slot 0 is the ConstraintLayout whose tag is cleared.
    sViewsWithIds.put(R.id.ivLogo, 1);
  }

  public LogoBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private LogoBinding(View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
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
