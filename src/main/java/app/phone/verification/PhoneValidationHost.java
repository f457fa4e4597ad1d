package app.phone.verification;

/**
 * The parent of the phone number entry step: the dialog that swaps the validation steps.
 */
public interface PhoneValidationHost {
}
