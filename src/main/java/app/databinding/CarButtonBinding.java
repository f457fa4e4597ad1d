/*
 * Binds a car colour button from a checked flag and a selected CarColorType. A colour change
 * switches the container background and the tint of both images between selected and unselected
 * resources, and tints colorView with the parsed hex colour. The checked flag and the colour
 * together decide which of firstImage and colorView is visible. Setters OR a dirty bit under the
 * object lock and request a rebind. executeBindings consumes those bits, and the constructor's bit
 * 4 forces a first full pass.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.CarColorType;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

public final class CarButtonBinding extends CarColorSelectBinding {
   // 1: isChecked, 2: selectedColor, 4: rebind everything
   public long dirtyFlags = -1L;
   public final ConstraintLayout container;

   public CarButtonBinding(View view) {
      // The private constructor casts the 4 mapped views as index 0 the container, 1 the second
      // image, 2 the first image and 3 colorView.
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
   }

   private CarButtonBinding(View view, Object[] bindings) {
      super(view, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (View)bindings[3]);
      this.firstImage.setTag((Object)null);
      this.secondImage.setTag((Object)null);
      this.container = (ConstraintLayout)bindings[0];
      this.container.setTag((Object)null);
      this.colorView.setTag((Object)null);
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
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean checkedValue = this.isChecked;
      CarColorType color = this.selectedColor;
      // Mask 7 covers either input or a full rebind, since visibility depends on both. A null
      // isChecked unboxes to false. Bit 0x200 marks unchecked and 0x1000 marks notChecked, and the
      // block at the next stage reads them to recompute the colour state.
      long checkedDirty = dirty & 7L;
      boolean checked;
      boolean notChecked;
      if(checkedDirty != 0L) {
         checked = ViewDataBinding.safeUnbox(checkedValue);
         if(checkedDirty != 0L) {
            if(checked) {
               dirty |= 0x400L;
            } else {
               dirty |= 0x200L;
            }
         }

         notChecked = !checked;
         if((dirty & 7L) != 0L) {
            if(notChecked) {
               dirty |= 0x1000L;
            } else {
               dirty |= 0x800L;
            }
         }
      } else {
         checked = false;
         notChecked = false;
      }

      // Mask 6 is selectedColor or a full rebind. When neither applies, background, tints and
      // hasColor hold placeholders that are never written to views, because the writes below use
      // the same mask.
      long colorDirty = dirty & 6L;
      int showFirstImage = 1;
      int hasColor;
      Drawable background;
      int secondImageTint;
      int firstImageTint;
      if(colorDirty != 0L) {
         if(color != null) {
            hasColor = 1;
         } else {
            hasColor = 0;
         }

         if(colorDirty != 0L) {
            if(hasColor != 0) {
               // Like the other large constants ORed in here, these only record branches, because
               // no later test reads these bits.
               dirty |= 0x10110L;
            } else {
               dirty |= 0x8088L;
            }
         }

         background = hasColor != 0 ? AppCompatResources.getDrawable(this.container.getContext(), R.drawable.bg_car_information_button_with_color)
               : AppCompatResources.getDrawable(this.container.getContext(), R.drawable.bg_car_information_button_without_color);
         AppCompatImageView secondImage = this.secondImage;
         secondImageTint = hasColor != 0 ? ViewDataBinding.getColorFromResource(secondImage, R.color.tab_select_color) : ViewDataBinding.getColorFromResource(secondImage, R.color.tab_un_select_color);
         firstImageTint = hasColor != 0 ? ViewDataBinding.getColorFromResource(this.firstImage, R.color.tab_select_color) : ViewDataBinding.getColorFromResource(this.firstImage, R.color.tab_un_select_color);
      } else {
         background = null;
         firstImageTint = 0;
         secondImageTint = 0;
         hasColor = 0;
      }

      int noColor;
      // This recomputes hasColor and derives noColor when only isChecked changed (dirty = 1),
      // because in that case the colour block above was skipped and left hasColor at 0.
      if((0x1200L & dirty) != 0L) {
         if((0x1000L & dirty) != 0L) {
            if(color != null) {
               hasColor = 1;
            } else {
               hasColor = 0;
            }

            if((dirty & 6L) != 0L) {
               if(hasColor != 0) {
                  dirty |= 0x10110L;
               } else {
                  dirty |= 0x8088L;
               }
            }
         }

         // noColor is 1 only when the button is unchecked and no colour is set, for example
         // isChecked false with selectedColor null.
         if((0x200L & dirty) != 0L && color == null) {
            noColor = 1;
         } else {
            noColor = 0;
         }
      } else {
         noColor = 0;
      }

      long visibilityDirty = dirty & 7L;
      int colorViewVisibility;
      int firstImageVisibility;
      // Worked cases: checked true gives showFirstImage 1 and hasColor 0, so firstImage is VISIBLE
      // and colorView is GONE. Unchecked with a colour gives showFirstImage 0 and hasColor 1, so
      // firstImage is GONE and colorView is VISIBLE. Unchecked without a colour gives firstImage
      // VISIBLE and colorView GONE.
      if(visibilityDirty != 0L) {
         if(!checked) {
            showFirstImage = noColor;
         }

         if(!notChecked) {
            hasColor = 0;
         }

         if(visibilityDirty != 0L) {
            dirty |= showFirstImage != 0 ? 16384L : 8192L;
         }

         if((dirty & 7L) != 0L) {
            dirty |= hasColor != 0 ? 64L : 32L;
         }

         colorViewVisibility = 8;
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view gives up its layout space.
         firstImageVisibility = showFirstImage != 0 ? 0 : 8;
         if(hasColor != 0) {
            colorViewVisibility = 0;
         }
      } else {
         colorViewVisibility = 0;
         firstImageVisibility = 0;
      }

      if((dirty & 6L) != 0L) {
         // setImageTintList exists only from API 21, so on older devices the tints are skipped
         // while the background is still set.
         if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.firstImage.setImageTintList(ColorStateList.valueOf(firstImageTint));
            this.secondImage.setImageTintList(ColorStateList.valueOf(secondImageTint));
         }

         this.container.setBackground(background);
         View colorView = this.colorView;
         // A null colour leaves colorView's previous tint in place. That is harmless when only
         // this block runs, because the visibility rules keep colorView GONE whenever there is no
         // colour.
         if(color != null) {
            String colorString = color.getColorHex();
            // An unparsable color string leaves the tint transparent
            int parsedColor = 0;
            try {
               parsedColor = Color.parseColor(colorString);
            } catch (Exception e) {}

            ColorStateList tint = ColorStateList.valueOf(parsedColor);
            ViewCompat.setBackgroundTintList(colorView, tint);
         }
      }

      if((dirty & 7L) != 0L) {
         this.firstImage.setVisibility(firstImageVisibility);
         this.colorView.setVisibility(colorViewVisibility);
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
   public final void setChecked(Boolean checked) {
      this.isChecked = checked;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(16);
      this.requestRebind();
   }

   @Override
   public final void setSelectedColor(CarColorType selectedColor) {
      // Unlike setChecked, this setter marks bit 2 and requests a rebind without calling
      // notifyPropertyChanged.
      this.selectedColor = selectedColor;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.requestRebind();
   }
}
