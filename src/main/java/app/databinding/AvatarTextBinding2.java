/*
 * Binds an avatar row in which the text value fills both the avatar's initials and the label, and
 * the selected flag hides the divider. The setter stores the value, ORs a bit into dirtyFlags
 * under the object lock and requests a rebind. executeBindings later snapshots and clears those
 * bits and touches only the views whose inputs changed. The constructor sets bit 4 so that the
 * first pass writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class AvatarTextBinding2 extends AvatarTextBinding {
   // 1: isSelected, 2: currentText, 4: rebind everything
   public long dirtyFlags = -1L;

   public AvatarTextBinding2(View view) {
      // mapBindings collects 4 views, which the private constructor reads as index 0 the
      // container, 1 the divider, 2 the avatar and 3 the label.
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
   }

   private AvatarTextBinding2(View view, Object[] bindings) {
      super(view, (ConstraintLayout)bindings[0], (CustomAvatarView)bindings[2], (AppCompatTextView)bindings[3], (View)bindings[1]);
      this.container.setTag((Object)null);
      this.avatarView.setTag((Object)null);
      this.labelText.setTag((Object)null);
      this.dividerView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Reading and clearing the bits under the same lock as the setter means a change made
         // during this pass sets fresh bits and schedules another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean selected = this.isSelected;
      String text = this.currentText;
      // Mask 5 is isSelected or a full rebind. A null isSelected unboxes to false, which keeps the
      // divider VISIBLE (0), while true gives 4 (INVISIBLE), which hides it but keeps its space in
      // the layout.
      long selectedDirty = dirty & 5L;
      int dividerVisibility = 0;
      if(selectedDirty != 0L) {
         boolean isSelectedValue = ViewDataBinding.safeUnbox(selected);
         if(selectedDirty != 0L) {
            // These bits only record the branch taken and fall outside masks 5 and 6, so they
            // change nothing below.
            dirty |= isSelectedValue ? 16L : 8L;
         }

         if(isSelectedValue) {
            dividerVisibility = 4;
         }
      }

      // Mask 6 is currentText or a full rebind, and the same string feeds both the avatar initials
      // and the label.
      if((6L & dirty) != 0L) {
         CustomAvatarView.setInitials(this.avatarView, text);
         TextViewBindingAdapter.setText(this.labelText, text);
      }

      if((dirty & 5L) != 0L) {
         this.dividerView.setVisibility(dividerVisibility);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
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
   public final void setText(String text) {
      this.currentText = text;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(46);
      this.requestRebind();
   }
}
