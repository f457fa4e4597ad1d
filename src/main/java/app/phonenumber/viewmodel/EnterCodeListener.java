package app.phonenumber.viewmodel;

/**
 * The parent of the code entry step: the dialog that swaps the validation steps.
 */
public interface EnterCodeListener {
}
