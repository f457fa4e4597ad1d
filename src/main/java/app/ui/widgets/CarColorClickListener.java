/*
 * Click listener for a car color view that reports one color to the view's color listener. Kind 0
 * sends the view's unselectedColor, and any other kind sends its selectedColor. Nothing happens
 * when that color or the listener is null.
 */
package app.ui.widgets;

import android.view.View;

import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.presentation.widgets.CustomCarColorView;

import app.popup.CarColorPopupListener;

public final class CarColorClickListener implements View.OnClickListener {
    public final CustomCarColorView view;
    /**
     * Fixed at construction; 0 picks the unselected color and every other value the selected one.
     */
    public final int kind;

    public CarColorClickListener(CustomCarColorView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(final View view) {
        // The colors and the listener are read at click time, so changes made after construction
        // are used.
        CustomCarColorView colorView = this.view;
        switch (kind) {
            case 0:
                CarColorType colorType = colorView.unselectedColor;
                if (colorType != null) {
                    CarColorSelectionListener carColorSelectionListener2 = colorView.colorListener;
                    if (carColorSelectionListener2 != null) {
                        // The listener is cast to CarColorPopupListener, so any other
                        // CarColorSelectionListener set on the view makes this click throw
                        // ClassCastException.
                        final CarColorPopupListener carColorPopupListener = (CarColorPopupListener) carColorSelectionListener2;
                        carColorPopupListener.selectColor(colorType);
                        return;
                    }
                }
                return;
            default:
                CarColorType selectedColor = colorView.selectedColor;
                if (selectedColor != null) {
                    CarColorSelectionListener carColorSelectionListener = colorView.colorListener;
                    if (carColorSelectionListener != null) {
                        final CarColorPopupListener carColorPopupListener2 = (CarColorPopupListener) carColorSelectionListener;
                        carColorPopupListener2.selectColor(selectedColor);
                        return;
                    }
                }
                return;
        }
    }
}
