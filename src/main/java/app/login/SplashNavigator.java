/*
 * Navigation callbacks for the splash screen, with one per variant, all bound to one
 * SplashActivity. invoke hands variant 3 a plain String, which opens the main screen and finishes
 * the task's activities. Every other variant's argument goes to handleResult as an Event.
 * handleResult acts on the content the event hands out: it starts the next screen (login,
 * onboarding or version manager) and finishes the splash, or only finishes it, or shows a toast.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import app.analytics.MessageFormatter;
import app.events.Event;

import core.Checks;

import com.valsavel.mobileapp.application.data.networking.responses.ApiDeepLinkSignUpResponse;
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.valsavel.mobileapp.presentation.screens.onboarding.OnBoardingActivity;
import com.valsavel.mobileapp.presentation.screens.splash.SplashActivity;
import com.valsavel.mobileapp.presentation.screens.versionmanager.VersionManagerActivity;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import toast.ToastHelper;

public final class SplashNavigator extends Lambda implements Function1 {
    // selects which navigation callback this instance performs
    public final int variant;
    public final SplashActivity activity;

    /**
     * The arity passed to Kotlin's Lambda base is 1, matching invoke's single argument.
     */
    public SplashNavigator(SplashActivity splashActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = splashActivity;
    }

    /**
     * Each branch returns for a null event or null content, so nothing happens unless the event
     * yields content.
     */
    public final void handleResult(Event event) {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0:
                if (event != null) {
                    Unit unit = (Unit) event.getContentIfNotHandled();
                    if (unit != null) {
                        // Variant 0 only closes the splash and does not open another screen.
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (event != null) {
                    Boolean shouldReset = (Boolean) event.getContentIfNotHandled();
                    if (shouldReset != null) {
                        // Variant 1 resets the activity's state only when the Boolean is true,
                        // then opens login with no message either way.
                        if (shouldReset.booleanValue()) {
                            splashActivity.resetState();
                        }
                        ContainerLoginActivity.Companion.open(splashActivity, null);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (event != null) {
                    ApiDeepLinkSignUpResponse apiDeepLinkSignUpResponse = (ApiDeepLinkSignUpResponse) event.getContentIfNotHandled();
                    if (apiDeepLinkSignUpResponse != null) {
                        ViewDataBinding viewDataBinding = splashActivity.binding;
                        if (viewDataBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context = viewDataBinding.getRoot().getContext();
                        String message = apiDeepLinkSignUpResponse.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        String messageCode = apiDeepLinkSignUpResponse.getMessageCode();
                        // Variant 2 builds the message from the response's message, code and
                        // parameter, using empty strings for a null message or code, and passes it
                        // to the login screen.
                        String format = MessageFormatter.format(context, message, messageCode != null ? messageCode : "", apiDeepLinkSignUpResponse.getMessageParameter());
                        ContainerLoginActivity.Companion.open(splashActivity, format);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 3:
            // Variant 3 and any unlisted variant show a toast, passing the content as an int after
            // a cast to Number, and they do not finish the splash.
            default:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        ToastHelper.showToast(splashActivity, ((Number) content).intValue());
                    }
                    return;
                }
                return;
            case 4:
                if (event != null) {
                    Unit unit2 = (Unit) event.getContentIfNotHandled();
                    if (unit2 != null) {
                        // Variant 4 goes to onboarding and variant 5 to the version manager; both
                        // start the next activity before finishing the splash.
                        splashActivity.startActivity(new Intent(splashActivity, OnBoardingActivity.class));
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (event != null) {
                    Unit unit3 = (Unit) event.getContentIfNotHandled();
                    if (unit3 != null) {
                        splashActivity.startActivity(new Intent(splashActivity, VersionManagerActivity.class));
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // The String goes to MainActivity.Companion.launch; finishAffinity then closes the
            // splash together with the activities below it in the task that share its affinity.
            case 3:
                String str = (String) obj;
                SplashActivity splashActivity = this.activity;
                MainActivity.Companion.launch(splashActivity, str);
                splashActivity.finishAffinity();
                return Unit.INSTANCE;
            default:
                // Any other variant must receive an Event, or the cast throws.
                handleResult((Event) obj);
                return Unit.INSTANCE;
        }
    }
}
