/*
 * Abstract binding base for a color picker layout with nine color views. It holds the selected car
 * color and a selection listener for a subclass to bind. Subclasses pass the nine views to the
 * constructor and implement setColorOptions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.popup.CarColorPopupListener;
import app.ui.widgets.CarColorSelectionListener;

import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.presentation.widgets.CustomCarColorView;

public abstract class CarColorBinding2 extends ViewDataBinding {
    public static final int idleColor = 0;
    public CarColorType carColor;
    public CarColorSelectionListener colorListener;
    public final CustomCarColorView colorView1;
    public final CustomCarColorView colorView2;
    public final CustomCarColorView colorView3;
    public final CustomCarColorView colorView4;
    public final CustomCarColorView colorView5;
    public final CustomCarColorView colorView6;
    public final CustomCarColorView colorView7;
    public final CustomCarColorView colorView8;
    public final CustomCarColorView colorView9;

    /**
     * Each subclass decides how the popup listener reaches the nine views; this class keeps no
     * field for it.
     */
    public abstract void setColorOptions(CarColorPopupListener colorOptions);

    public CarColorBinding2(View rootView, CustomCarColorView colorView1, CustomCarColorView colorView2, CustomCarColorView colorView3, CustomCarColorView colorView4, CustomCarColorView colorView5, CustomCarColorView colorView6, CustomCarColorView colorView7, CustomCarColorView colorView8, CustomCarColorView colorView9) {
        // With a null component and zero local fields, this base registers no observable fields of
        // its own.
        super(null, rootView, 0);
        this.colorView1 = colorView1;
        this.colorView2 = colorView2;
        this.colorView3 = colorView3;
        this.colorView4 = colorView4;
        this.colorView5 = colorView5;
        this.colorView6 = colorView6;
        this.colorView7 = colorView7;
        this.colorView8 = colorView8;
        this.colorView9 = colorView9;
    }
}
