package app.labels;

import app.ui.widgets.CarColorSelectionHost;

import kotlin.jvm.functions.Function0;

/**
 * The car colour popup's host: the screen a picked colour goes to, and what closes the popup.
 */
public final class CarColorFragment {
    public CarColorSelectionHost selectionHost;
    public Function0 dismissAction;
}
