package app.ui.widgets;

import com.valsavel.mobileapp.domain.model.CarColorType;

/** Told when the car information button is tapped, with the car colour it shows. */
public interface CarColorSelectionHost {
    void onColorSelected(CarColorType carColor);
}
