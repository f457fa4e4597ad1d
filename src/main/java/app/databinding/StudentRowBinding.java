/*
 * Drives a swipeable student row from three Boolean flags. mIsOpen hides the main view, isLocked
 * shows the lock icon, and isPinned colours the inner layout. setExpanded stores mIsOpen, marks
 * bit 1 and requests a rebind. isLocked and isPinned are read from the base class and use bits 2
 * and 4. executeBindings turns each changed flag into a visibility or a background, and treats
 * null as false.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.valsavel.mobileapp.R;
import androidx.databinding.ViewDataBinding;

public final class StudentRowBinding extends SwipeItemBindingBase {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  // status bit map
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView2;

  static {
    // Indexes 4 to 8 are found by id. Index 2 is kept here as mboundView2, the one view the base
    // class does not take.
    sViewIds.put(R.id.rvStudents, 4);
    sViewIds.put(R.id.swipeLayout, 5);
    sViewIds.put(R.id.ivEdit, 6);
    sViewIds.put(R.id.ivDelete, 7);
    sViewIds.put(R.id.rvDays, 8);
  }

  public StudentRowBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewIds));
  }

  private StudentRowBinding(View root, Object[] bindings) {
    super(root,
        (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[7],
        (AppCompatImageView) bindings[6],
        (RecyclerView) bindings[8],
        (RecyclerView) bindings[4],
        (SwipeLayout) bindings[5],
        (View) bindings[1]);
    this.rootLayout.setTag(null);
    this.lockIcon.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.viewMain.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 8 is in all three masks, so the first pass applies every flag, with each null read as
      // false.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  // setExpanded stores the flag here for the next pass.
  public Boolean mIsOpen;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean isOpen = mIsOpen;
    Boolean isLocked = this.isLocked;
    Boolean isPinned = this.isPinned;
    long openDirty = dirtyFlags & 9L;
    // The lock icon starts as GONE (8) and becomes VISIBLE only when isLocked is true.
    int lockVisibility = 8;
    int backgroundColor = 0;
    int mainVisibility;
    if (openDirty != 0L) {
      // safeUnbox turns a null Boolean into false.
      boolean open = ViewDataBinding.safeUnbox(isOpen);
      if (openDirty != 0L) {
        // Bits 16 to 512 record which branches were taken. Nothing later in this pass reads them.
        dirtyFlags |= open ? 32L : 16L;
      }
      // An open row hides viewMain. For example, mIsOpen true gives GONE, while null or false
      // gives VISIBLE.
      if (open) {
        mainVisibility = 8;
      } else {
        mainVisibility = 0;
      }
    } else {
      mainVisibility = 0;
    }
    long lockedDirty = dirtyFlags & 0xaL;
    if (lockedDirty != 0L) {
      boolean locked = ViewDataBinding.safeUnbox(isLocked);
      if (lockedDirty != 0L) {
        dirtyFlags |= locked ? 512L : 256L;
      }
      if (locked) {
        lockVisibility = 0;
      }
    } else {
      lockVisibility = 0;
    }
    long pinnedDirty = dirtyFlags & 0xcL;
    if (pinnedDirty != 0L) {
      boolean pinned = ViewDataBinding.safeUnbox(isPinned);
      if (pinnedDirty != 0L) {
        dirtyFlags |= pinned ? 128L : 64L;
      }
      // Pinned rows use the background_bus_rostering colour and other rows are transparent. A new
      // ColorDrawable is set on every pass that carries bit 4 or bit 8.
      backgroundColor = ViewDataBinding.getColorFromResource(mboundView2,
          pinned ? R.color.background_bus_rostering : android.R.color.transparent);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      this.lockIcon.setVisibility(lockVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      this.mboundView2.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 9L) != 0L) {
      this.viewMain.setVisibility(mainVisibility);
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

  @Override
  public final void setExpanded(Boolean isOpen) {
    this.mIsOpen = isOpen;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies observers of property id 24 on this binding, then schedules the pass that applies
    // the new value.
    notifyPropertyChanged(24);
    requestRebind();
  }

}
