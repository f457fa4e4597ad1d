/*
 * Shows an early release's time in a header's title text. executeBindings reads hour and hourDate
 * from the NewEarlyRelease held by the base class and formats them with
 * DateUtils2.formatSchoolHour. The constructor sets bit 2 so that the first pass runs even before
 * a release is set.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.NewEarlyRelease;

import dates.DateUtils2;
import androidx.databinding.ViewDataBinding;

public final class SchoolHeaderBinding extends EarlyReleaseBindingBase {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  // status bit map
  public long mDirtyFlags = -1L;

  static {
    // Indexes 2 to 4 are found by id. Only the list at index 4 and the title at index 1 reach the
    // base class.
    sViewIds.put(R.id.containerHeader, 2);
    sViewIds.put(R.id.tvSchoolName, 3);
    sViewIds.put(R.id.rvStudents, 4);
  }

  public SchoolHeaderBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
  }

  private SchoolHeaderBinding(View root, Object[] bindings) {
    super(root,
        (RecyclerView) bindings[4],
        (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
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
    NewEarlyRelease earlyRelease = this.earlyRelease;
    long releaseDirty = dirtyFlags & 3L;
    String hour;
    String hourDate;
    // A null release, or a pass with neither bit set, leaves both strings null.
    if (releaseDirty != 0L && earlyRelease != null) {
      hour = earlyRelease.getHour();
      hourDate = earlyRelease.getHourDate();
    } else {
      hour = null;
      hourDate = null;
    }
    if (releaseDirty != 0L) {
      AppCompatTextView textView = this.titleText;
      // Without hourDate the title is not touched, so any text it already shows stays.
      if (hourDate != null) {
        // A missing hour is formatted as an empty string. For example, hourDate with hour null
        // calls formatSchoolHour(context, hourDate, "").
        String hourText = hour == null ? "" : hour;
        Context context = textView.getContext();
        textView.setText(DateUtils2.formatSchoolHour(context, hourDate, hourText));
      }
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
    // No observables are registered here, so there is never a change to react to.
    return false;
  }

}
