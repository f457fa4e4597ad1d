/*
 * Binds a pickup-mode row from three variables: an enabled flag, a status text and a queue mode.
 * Each setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings then picks a selected or unselected icon from the flag, writes the status text
 * and maps the queue mode to a localized label. Bit 8, set by the constructor, is in every mask,
 * so the first pass covers all three.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.NoWhenBranchMatchedException;

public final class PickupModeBinding extends QueueBindingBase {
  public long dirtyFlags = -1L;

  public PickupModeBinding(View root) {
    // There are no id-only views here: slots 1 and 2 are the icon and label, and slot 0 is the
    // ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private PickupModeBinding(View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.labelView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 8L;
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
    Boolean enabled = this.mEnabled;
    String statusText = this.mStatusText;
    QueueModeType queueMode = this.mQueueMode;
    // Mask 9 is the enabled bit 1 plus the first-pass bit 8. Masks 0xa and 0xc below pair bit 8
    // with the status bit 2 and the queue mode bit 4.
    long enabledChanged = dirtyFlags & 9L;
    Drawable iconDrawable;
    if (enabledChanged != 0L) {
      // Example: setEnabled(true) sets bit 1, this branch loads ic_pickup_mode_selected, and only
      // the icon is written. A null or false flag gives the unselected drawable.
      boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
      if (enabledChanged != 0L) {
        dirtyFlags |= isEnabled ? 32L : 16L;
      }
      Context context;
      int drawableRes;
      if (isEnabled) {
        context = this.iconView.getContext();
        drawableRes = R.drawable.ic_pickup_mode_selected;
      } else {
        context = this.iconView.getContext();
        drawableRes = R.drawable.ic_pickup_mode_unselected;
      }
      iconDrawable = AppCompatResources.getDrawable(context, drawableRes);
    } else {
      iconDrawable = null;
    }
    long statusTextChanged = 0xaL & dirtyFlags;
    long queueModeChanged = 0xcL & dirtyFlags;
    if ((dirtyFlags & 9L) != 0L) {
      AppCompatImageView iconView = this.iconView;
      // If the drawable lookup returns null, the icon keeps its previous image.
      if (iconDrawable != null) {
        iconView.setImageDrawable(iconDrawable);
      }
    }
    if (statusTextChanged != 0L) {
      TextViewBindingAdapter.setText(this.mLabelView, statusText);
    }
    // This write runs after the status text write in the same pass, and a null queue mode leaves
    // labelView's text unchanged.
    if (queueModeChanged != 0L) {
      AppCompatTextView labelView = this.labelView;
      if (queueMode != null) {
        Context context = labelView.getContext();
        String label;
        switch (queueMode) {
          case EARLY_RELEASE:
            label = context.getString(R.string.fragment_add_or_edit_pickup_mode_early_release_status);
            break;
          case DEFAULT:
            label = context.getString(R.string.fragment_add_or_edit_pickup_mode_default_status);
            break;
          case ABSENT:
            label = context.getString(R.string.fragment_add_or_edit_pickup_mode_absent_status);
            break;
          case WALK:
            label = context.getString(R.string.fragment_add_or_edit_pickup_mode_walk_status);
            break;
          case AFTERCARE:
            label = context.getString(R.string.fragment_add_or_edit_pickup_mode_aftercare_status);
            break;
          // BUS has no status string, so it sets the label to empty text.
          case BUS:
            label = "";
            break;
          // Any enum value not listed throws NoWhenBranchMatchedException, so each QueueModeType
          // value needs a case here.
          default:
            throw new NoWhenBranchMatchedException();
        }
        labelView.setText(label);
      }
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

  /**
   * Each setter stores the value before setting its bit, so the pass that requestRebind schedules
   * sees the new value. Setting the same value again still triggers a pass.
   */
  @Override
  public final void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public final void setStatusText(String statusText) {
    this.mStatusText = statusText;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public final void setQueueMode(QueueModeType queueMode) {
    this.mQueueMode = queueMode;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    requestRebind();
  }
}
