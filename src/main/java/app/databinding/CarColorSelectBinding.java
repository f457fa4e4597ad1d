/*
 * Abstract binding for a color choice view with two images and a color view. It carries a checked
 * flag and the selected CarColorType, which concrete bindings set through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valsavel.mobileapp.domain.model.CarColorType;

import androidx.databinding.ViewDataBinding;

public abstract class CarColorSelectBinding extends ViewDataBinding {

    public Boolean isChecked;

    public final View colorView;

    public final AppCompatImageView secondImage;

    public CarColorType selectedColor;

    public final AppCompatImageView firstImage;

    public CarColorSelectBinding(View _root,
                                 AppCompatImageView firstImage,
                                 AppCompatImageView secondImage,
                                 View colorView) {
        // No observable field slots are reserved.
        super(null, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.colorView = colorView;
    }

    public abstract void setChecked(Boolean newValue);

    public abstract void setSelectedColor(CarColorType selectedColor);
}
