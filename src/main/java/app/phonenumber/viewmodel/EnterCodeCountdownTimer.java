/*
 * Runs the five-minute countdown on the enter-code screen, ticking once a second. Each tick
 * rewrites the fragment's timer text as a styled string with the remaining minutes and seconds,
 * plus the attempt count while attempts remain. When time runs out, the timer marks the view model
 * expired, shows the expiry error, enables resend, hides the timer and clears all six digit
 * fields. The fragment creates the timer in bindViews, CodeResultObserver starts it, and onPause
 * cancels it.
 */
package app.phonenumber.viewmodel;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsLogger;
import app.core.TypefaceSpan;
import app.databinding.EditFormBinding;

import com.valsavel.mobileapp.R;

import core.Checks;

import androidx.core.content.res.ResourcesCompat;

import android.text.Spanned;

public final class EnterCodeCountdownTimer extends CountDownTimer {
    public EnterCodeCountdownTimer(EnterCodeFragment enterCodeFragment) {
        // 300000 ms in total with a 1000 ms interval gives five minutes of one-second ticks.
        super(300000L, 1000L);
        this.fragment = enterCodeFragment;
    }

    public final EnterCodeFragment fragment;

    @Override
    public final void onFinish() {
        int flag = EnterCodeFragment.INITIAL_FLAG;
        EnterCodeFragment enterCodeFragment = this.fragment;
        EnterCodeViewModel viewModel = enterCodeFragment.getViewModel();
        viewModel.timerExpired.set(true);
        // Submit is recomputed from the current digits and remainingAttempts; timerExpired itself
        // is not part of that check.
        viewModel.updateSubmitEnabled();
        viewModel.errorVisible.set(true);
        viewModel.resendEnabled.set(true);
        viewModel.timerVisible.set(false);
        viewModel.showError(R.string.fragment_phone_number_validation_enter_code_time_expired);
        // Each digit is set to an empty string; isFormValid treats empty and null alike, so the
        // form becomes invalid.
        viewModel.digit1.setValue("");
        viewModel.digit2.setValue("");
        viewModel.digit3.setValue("");
        viewModel.digit4.setValue("");
        viewModel.digit5.setValue("");
        viewModel.digit6.setValue("");
        AnalyticsLogger.logEvent("phone_number_enter_code_timer_finished");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Remaining time split into minutes and seconds
        long minutes = millisUntilFinished / 60000;
        // For example, 125000 ms left gives 2 minutes and (125000 % 60000) / 1000 = 5 seconds.
        // Integer division drops the partial second, so 125999 ms also shows 2 and 5.
        long seconds = (millisUntilFinished % 60000) / 1000;
        EnterCodeFragment enterCodeFragment = this.fragment;
        EditFormBinding editFormBinding = enterCodeFragment.binding;
        // binding is null before onCreateView runs; a tick then reports it as uninitialized and
        // ends in an exception.
        if (editFormBinding != null) {
            int attempts = enterCodeFragment.getViewModel().remainingAttempts;
            AppCompatTextView appCompatTextView = editFormBinding.timerText;
            TypefaceSpan regularSpan = new TypefaceSpan(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.asap_regular));
            TypefaceSpan mediumSpan = new TypefaceSpan(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.asap_medium));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // With no attempts left, two parts are shown: text in the regular font, then minutes
            // and seconds in the medium font. Otherwise a third regular part follows, and the
            // medium middle part is formatted with attempts, minutes and seconds.
            if (attempts == 0) {
                String first = enterCodeFragment.getString(R.string.fragment_phone_number_validation_without_attempt_first) + " ";
                spannableStringBuilder.append(first, regularSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String string = enterCodeFragment.getResources().getString(R.string.fragment_phone_number_validation_without_attempt_second, minutes, seconds);
                Checks.checkNotNullValue(string, "getString(...)");
                spannableStringBuilder.append(string, mediumSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String first = enterCodeFragment.getString(R.string.fragment_phone_number_validation_enter_code_timer_first) + " ";
                spannableStringBuilder.append(first, regularSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String second = enterCodeFragment.getResources().getString(R.string.fragment_phone_number_validation_enter_code_timer_second, attempts, minutes, seconds) + " ";
                spannableStringBuilder.append(second, mediumSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String third = enterCodeFragment.getString(R.string.fragment_phone_number_validation_enter_code_timer_three);
                Checks.checkNotNullValue(third, "getString(...)");
                spannableStringBuilder.append(third, regularSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The whole text is replaced on every tick rather than edited in place.
            appCompatTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            return;
        }
        Checks.throwUninitializedProperty("binding");
        throw null;
    }
}
