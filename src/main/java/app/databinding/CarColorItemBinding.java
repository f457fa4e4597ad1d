/*
 * Binds a car color list item: a label naming the item's color and two swatches, the second
 * painted with the item's color and the first with a previewed color when one exists. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits and touches only the views those bits cover. Bit 0x2 is the selected color, 0x4 the
 * previewed color and 0x8 the first full pass.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.presentation.widgets.CustomCarColorView;

import core.Checks;
import androidx.databinding.ViewDataBinding;

public final class CarColorItemBinding extends CarColorBinding {

    /**
     * The constructor replaces this all-bits start value with 0x8 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public CarColorItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private CarColorItemBinding(View root, Object[] bindings) {
        super(
                root,
                ((AppCompatTextView) bindings[1]), // colorLabel
                ((View) bindings[3]),              // colorSwatchOne
                ((View) bindings[2])               // colorSwatchTwo
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        colorLabel.setTag(null);
        colorSwatchOne.setTag(null);
        colorSwatchTwo.setTag(null);

        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, so the first pass sets the label,
            // the visibility, the size and both backgrounds.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;

        final int labelRes;
        final boolean isColorTwoSelectedColor;
        final int colorOneVisibility;
        final float secondaryWidthHeight;
        final boolean isColorOneSelectedColor;

        synchronized (this) {
            // Reading and clearing the bits together under the lock means a setter that runs
            // during binding leaves fresh bits for the next pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CarColorType color = this.mColorOption;
        CarColorType selectedColor = this.mSelectedColor;
        CarColorType pendingColor = this.mCarColorType;

        /* ---------- Pure logic ---------- */

        if ((dirty & 0xBL) != 0L && (dirty & 0x9L) != 0L && color != null) {
            labelRes = color.getColorNameStringRes();
        } else {
            labelRes = 0;
        }

        if ((dirty & 0xFL) != 0L && (dirty & 0xBL) != 0L) {
            // Swatch two is highlighted when the selected color is the item color, compared with
            // ==.
            isColorTwoSelectedColor = selectedColor == color;
        } else {
            isColorTwoSelectedColor = false;
        }

        if ((dirty & 0xEL) != 0L) {
            final long mask = dirty & 0xCL;

            // Visibility and size are recomputed only for bit 0x4 or 0x8, so a selection change
            // alone leaves them as they were.
            if (mask != 0L) {

                final boolean hasPendingColor = pendingColor != null;
                final boolean hasNoPendingColor = !hasPendingColor;

                if (mask != 0L) {
                    dirty |= hasPendingColor ? 0x80L : 0x40L;
                }

                if ((dirty & 0xCL) != 0L) {
                    dirty |= hasNoPendingColor ? 0x20L : 0x10L;
                }

                colorOneVisibility = hasPendingColor
                        ? View.VISIBLE
                        : View.GONE;

                // Example: with no previewed color, swatch one is hidden and swatch two takes the
                // primary dimension. Once a preview color is set, swatch one shows and swatch two
                // switches to the secondary dimension.
                secondaryWidthHeight = hasNoPendingColor
                        ? colorSwatchTwo.getResources().getDimension(R.dimen.view_custom_car_color_primary)
                        : colorSwatchTwo.getResources().getDimension(R.dimen.view_custom_car_color_secondary);
            } else {
                colorOneVisibility = 0;
                secondaryWidthHeight = 0f;
            }

            // Swatch one counts as selected when the selected color equals the previewed one, so
            // two nulls also count as selected.
            isColorOneSelectedColor = selectedColor == pendingColor;
        } else {
            colorOneVisibility = 0;
            secondaryWidthHeight = 0f;
            isColorOneSelectedColor = false;
        }

        /* ---------- View mutations ---------- */

        if ((dirty & 0x9L) != 0L) {
            this.colorLabel.setText(labelRes);
        }

        if ((dirty & 0xCL) != 0L) {
            this.colorSwatchOne.setVisibility(colorOneVisibility);

            // Resizes the second swatch to the chosen dimension
            View swatch = this.colorSwatchTwo;
            Float width = secondaryWidthHeight;
            Float height = secondaryWidthHeight;
            int stable = CustomCarColorView.STABLE;
            Checks.checkNotNullParameter(swatch, "view");
            if (width != null && height != null) {
                ViewGroup.LayoutParams layoutParams = swatch.getLayoutParams();
                // The dimension is cut to whole pixels for the layout params.
                layoutParams.width = (int) width.floatValue();
                layoutParams.height = (int) height.floatValue();
                swatch.setLayoutParams(layoutParams);
            }
        }

        if ((dirty & 0xEL) != 0L) {
            // Example: onColorSelected sets only 0x2, which falls in both 0xE and 0xB, so both
            // highlights are recomputed and both swatches repainted. The label, visibility and
            // size stay untouched.
            CustomCarColorView.applyColorBackground(
                    this.colorSwatchOne,
                    pendingColor,
                    isColorOneSelectedColor
            );
        }

        if ((dirty & 0xBL) != 0L) {
            CustomCarColorView.applyColorBackground(
                    this.colorSwatchTwo,
                    color,
                    isColorTwoSelectedColor
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter or by the constructor has not yet been consumed
            // by executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onColorSelected(CarColorType colorType) {
        this.mSelectedColor = colorType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onColorPreview(CarColorType colorType) {
        this.mCarColorType = colorType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setSelectedColor(CarColorType item) {
        onColorSelected(item);
    }

    @Override
    public final void setCarColorType(CarColorType item) {
        onColorPreview(item);
    }
}
