/*
 * Binds a bus roster screen. The constructor maps the inflated layout's views into an array, gives
 * the list and text views to the base class, marks the first-pass bit and asks for a rebind.
 * executeBindings then copies the roster's full name into a text view. The dirty bits are shared
 * state, read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.BusRostering;

public final class BusRosterBinding extends RosterBindingBase {
  /**
   * These views carry an id but no binding expression, so mapBindings puts them at slots 2 and 3
   * of the four-slot bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.containerHeader, 2);
    sViewsWithIds.put(R.id.rvBuses, 3);
  }

  public BusRosterBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private BusRosterBinding(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    this.emptyTextView.setTag(null);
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
    BusRostering roster = this.mRoster;
    long rosterChanged = dirtyFlags & 3L;
    // Either bit 2 from the constructor or bit 1 makes this pass read the name, and a null roster
    // gives null text.
    String rosterFullName = rosterChanged != 0L && roster != null ? roster.getFullName() : null;
    if (rosterChanged != 0L) {
      TextViewBindingAdapter.setText(this.mEmptyText, rosterFullName);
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
