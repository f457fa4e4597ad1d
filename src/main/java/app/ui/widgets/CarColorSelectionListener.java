package app.ui.widgets;

/** The listener a CustomCarColorView reports a picked colour to (the car colour popup). */
public interface CarColorSelectionListener {
}
