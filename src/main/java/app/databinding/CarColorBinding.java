/*
 * Holds the colour label and two swatch views of a car colour item, plus three CarColorType slots
 * for the option, its type and the selected colour. Subclasses supply the setters, and because the
 * super call passes 0, this base observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.CarColorType;
import androidx.databinding.ViewDataBinding;

public abstract class CarColorBinding extends ViewDataBinding {

    public final AppCompatTextView colorLabel;
    public final View colorSwatchOne;
    public final View colorSwatchTwo;
    public CarColorType mColorOption;
    public CarColorType mCarColorType;
    public CarColorType mSelectedColor;

    public CarColorBinding(View rootView, AppCompatTextView colorLabel,
            View colorSwatchOne, View colorSwatchTwo) {
        super(null, rootView, 0);
        // initialize
        this.colorLabel = colorLabel;
        this.colorSwatchOne = colorSwatchOne;
        this.colorSwatchTwo = colorSwatchTwo;
    }

    public abstract void setCarColorType(CarColorType item);

    public abstract void setSelectedColor(CarColorType item);

    // The same setters under the names the car colour view calls them by.
    public abstract void onColorPreview(CarColorType colorType);

    public abstract void onColorSelected(CarColorType colorType);
}
