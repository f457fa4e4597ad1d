/*
 * Validates the sign-up form on SignUpViewModel, shows the first failing rule through
 * sessionStore, and only when every rule passes sends a DataToSignUp request through
 * repository.delegate.api. The response gets the submitted email and is posted to
 * signUpResultEvent, and loadingFlag and progress are reset once the call returns or throws an
 * Exception.
 */
package app.signup

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToSignUp
import kotlin.coroutines.cancellation.CancellationException
import java.util.Locale
import validation.ValidationUtils

suspend fun SignUpViewModel.signUp() {
    if (email.value.orEmpty().isBlank() || firstName.value.orEmpty().isBlank() ||
        lastName.value.orEmpty().isBlank() || password.value.orEmpty().isBlank() ||
        confirmPassword.value.orEmpty().isBlank()) {
        sessionStore.showError(R.string.incomplete_fields)
        return
    }

    val currentPassword = password.value.orEmpty()
    val trimmedEmail = email.value.orEmpty().trim()

    // Only the first matching branch runs, so one message shows; mismatched five-character
    // passwords report only the mismatch.
    when {
        currentPassword != confirmPassword.value -> sessionStore.showError(R.string.password_not_match)
        currentPassword.length < 6 -> sessionStore.showError(R.string.password_characters_min_required_error)
        // A null termsAccepted matches no branch here and shows no message.
        termsAccepted.value == false -> {
            scrollEvent.trigger()
            sessionStore.showError(R.string.sign_up_fragment_not_accepted_term_and_condition)
        }
        !ValidationUtils.isValidEmail(trimmedEmail) -> sessionStore.showError(R.string.invalid_mail)
    }

    // Any failed check above (or terms not explicitly accepted) stops the sign-up
    if (currentPassword != confirmPassword.value ||
        currentPassword.length < 6 ||
        termsAccepted.value != true ||
        !ValidationUtils.isValidEmail(trimmedEmail)) {
        return
    }

    loadingFlag.set(false)
    sessionStore.showProgress()
    try {
        val request = DataToSignUp(
            email.value.orEmpty().lowercase(Locale.getDefault()).trim(),
            firstName.value.orEmpty(),
            lastName.value.orEmpty(),
            password.value.orEmpty(),
            appConfig.clientId
        )
        val response = repository.delegate.api.signUp(request)
        response.setEmail(request.email)
        signUpResultEvent.postEvent(response)
    } catch (error: CancellationException) {
        // Cancellation is caught as well, and reaches the user only when shouldShowError agrees.
        if (ValidationUtils.shouldShowError(error)) {
            sessionStore.showError(R.string.general_error)
        }
    } catch (error: Exception) {
        sessionStore.showError(R.string.general_error)
    }
    loadingFlag.set(true)
    sessionStore.hideProgress()
}
