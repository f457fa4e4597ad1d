/*
 * Turns the values emitted by SettingsFragment's observers into screen actions. A driver response
 * either updates the cached account fields in SessionData or shows an error dialog, and an Integer
 * goes into the view model's errorMessage. Each Event-carrying id starts a screen, shows the
 * delete-account dialog, hides the keyboard or logs out. invoke picks the payload type by
 * actionId, and handleEvent branches again on the same actionId for the Event cases. Most branches
 * read fragment.binding, so they must run only after onCreateView has set it; otherwise
 * throwUninitialized fires. SessionData is static state shared with
 * SettingsViewModel.applyPreferences, which reads back two of the flags written here.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.functions.Function1;

import core.Checks;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseDriver;
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity;
import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;
import com.valsavel.mobileapp.presentation.screens.termsandconditions.TermsAndConditionsActivity;

import app.analytics.MessageFormatter;
import app.core.DialogUtils;

import kotlin.Unit;

import deleteaccount.QuestionDeleteAccountFragment;

import app.events.Event;

import launchers.ActivityStarter;

import kotlin.jvm.internal.Lambda;

import session.SessionData;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;

import androidx.databinding.ViewDataBinding;

/**
 * One listener type serves every settings observer. actionId picks the behaviour, and whatever the
 * id, invoke returns Unit.INSTANCE.
 */
public final class SettingsActionListener extends Lambda implements Function1 {
    /**
     * Fixed at construction. SettingsFragment.onActivityCreated passes 0 through 9, one per
     * observed stream. 9 matches no case in either switch, so it takes the default paths and ends
     * in navigateToLogin.
     */
    public final int actionId;
    /**
     * The screen this listener acts on. Every branch reaches it for its binding, view model, child
     * fragment manager, context or navigation.
     */
    public final SettingsFragment fragment;

    /**
     * The 1 given to Lambda is the arity, which matches the single argument of Function1.invoke.
     */
    public SettingsActionListener(SettingsFragment settingsFragment, int i10) {
        super(1);
        this.actionId = i10;
        this.fragment = settingsFragment;
    }

    /**
     * The casts are not checked against actionId. A payload of the wrong type gives
     * ClassCastException, while null passes any cast. So a null Event is dropped in handleEvent,
     * and a null Integer is stored in errorMessage as it is.
     */
    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 2 to 7 and any unlisted value take an Event and go to handleEvent. Id 1 takes an
        // ApiResponseDriver, and id 8 takes an Integer.
        switch (this.actionId) {
            case 0:
                handleEvent((Event) obj);
                break;
            case 1:
                ApiResponseDriver apiResponseDriver = (ApiResponseDriver) obj;
                // A null response is ignored.
                if (apiResponseDriver != null) {
                    Integer statusCode = apiResponseDriver.getStatusCode();
                    // Only status code 0 counts as success. A null code falls to the dialog
                    // branch.
                    if (statusCode != null && statusCode.intValue() == 0) {
                        // These static fields are the account cache shared across screens. They
                        // are overwritten, not merged, so a null field in the response clears the
                        // cached value.
                        SessionData.accountId = apiResponseDriver.getId();
                        SessionData.accountName = apiResponseDriver.getName();
                        SessionData.accountLastName = apiResponseDriver.getLastName();
                        SessionData.accountEmail = apiResponseDriver.getEmail();
                        SessionData.accountPhone = apiResponseDriver.getPhoneNumber();
                        SessionData.accountAllowNotification = apiResponseDriver.getAllowNotification();
                        // The two flags set last are the ones applyPreferences reads, so they must
                        // be written before the refresh that follows.
                        SessionData.accountAllowChangePassword = apiResponseDriver.getAllowChangePassword();
                        // Re-applies the preferences just stored, so the switches reflect the new
                        // profile values.
                        this.fragment.getViewModel().applyPreferences(NotificationManagerCompat.from(this.fragment.requireContext()).areNotificationsEnabled());
                    } else {
                        ViewDataBinding viewDataBinding = this.fragment.binding;
                        // throwUninitialized throws; the following throw null is never reached and
                        // only satisfies the compiler.
                        if (viewDataBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // The context comes from the binding root rather than from requireContext,
                        // which ties this branch to a live binding.
                        Context context = viewDataBinding.getRoot().getContext();
                        Checks.checkExpressionValue(context, "getContext(...)");
                        String message = apiResponseDriver.getMessage();
                        // A null message or code becomes "" before the dialog is built. The
                        // message parameter is passed as it is.
                        if (message == null) {
                            message = "";
                        }
                        String messageCode = apiResponseDriver.getMessageCode();
                        if (messageCode == null) {
                            messageCode = "";
                        }
                        // For example, a response with a null message and code "E1" calls format
                        // with "" and "E1", and the formatted text becomes the dialog body. The
                        // other two arguments are fixed values.
                        DialogUtils.showInfoDialog(context, MessageFormatter.format(context, message, messageCode, apiResponseDriver.getMessageParameter()), null, 4);
                    }
                }
                // Returning here skips the shared return below but gives the same Unit.INSTANCE.
                return Unit.INSTANCE;
            case 2:
                handleEvent((Event) obj);
                break;
            case 3:
                handleEvent((Event) obj);
                break;
            case 4:
                handleEvent((Event) obj);
                break;
            case 5:
                handleEvent((Event) obj);
                break;
            case 6:
                handleEvent((Event) obj);
                break;
            case 7:
                handleEvent((Event) obj);
                break;
            case 8:
                Integer num = (Integer) obj;
                // setValue runs synchronously and must be called on the main thread, which is
                // where LiveData observer callbacks run. errorMessage is the same object as
                // errorMessageView, so observers of either one see the value.
                this.fragment.getViewModel().errorMessage.setValue(num);
                return Unit.INSTANCE;
            default:
                handleEvent((Event) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Every case acts only when getContentIfNotHandled returns non-null. A null event, or one that
     * yields null, does nothing.
     */
    public final void handleEvent(Event event) {
        // Only ids 0 and 2 to 7 have their own case here. Any other id, including 1 or 8 if this
        // were called directly, runs the default and logs out.
        switch (this.actionId) {
            case 0:
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        // The launcher is registered in SettingsFragment's constructor. Its
                        // callback logs out when the started screen returns RESULT_OK.
                        ActivityResultLauncher permissionLauncher = this.fragment.permissionLauncher;
                        ViewDataBinding viewDataBinding = this.fragment.binding;
                        if (viewDataBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context = viewDataBinding.getRoot().getContext();
                        Checks.checkExpressionValue(context, "getContext(...)");
                        // This goes through permissionLauncher, so the result returns to the
                        // fragment's registered callback. The id 2 case starts the same screen
                        // without expecting a result.
                        Intent intent = new Intent(context, (Class<?>) EditProfileActivity.class);
                        // EditProfileActivity gets change_password true here and false in the id 2
                        // case. Apart from this extra, the only difference is how the screen is
                        // started.
                        intent.putExtra("change_password", Boolean.TRUE);
                        permissionLauncher.launch(intent);
                    }
                    return;
                }
                return;
            case 2:
                if (event != null) {
                    Object contentIfNotHandled2 = event.getContentIfNotHandled();
                    if (contentIfNotHandled2 != null) {
                        ViewDataBinding viewDataBinding2 = this.fragment.binding;
                        if (viewDataBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context2 = viewDataBinding2.getRoot().getContext();
                        Checks.checkExpressionValue(context2, "getContext(...)");
                        Intent intent2 = new Intent(context2, (Class<?>) EditProfileActivity.class);
                        intent2.putExtra("change_password", Boolean.FALSE);
                        context2.startActivity(intent2);
                    }
                    return;
                }
                return;
            case 3:
                if (event != null) {
                    Object contentIfNotHandled3 = event.getContentIfNotHandled();
                    if (contentIfNotHandled3 != null) {
                        // Any failure to start the mail intent is swallowed, e.g. when no app
                        // handles mailto.
                        try {
                            // SENDTO with a mailto URI asks for an email app. The subject is the
                            // app name followed by " (ANDROID)".
                            Intent intent3 = new Intent("android.intent.action.SENDTO");
                            intent3.putExtra("android.intent.extra.SUBJECT", this.fragment.getString(R.string.app_name) + " (ANDROID)");
                            intent3.setData(Uri.parse("mailto:support@school-app.example"));
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Fragment.startActivity throws if the fragment is not attached, and
                            // the surrounding catch covers that case too.
                            this.fragment.startActivity(intent3);
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }
                return;
            case 4:
                if (event != null) {
                    Object contentIfNotHandled4 = event.getContentIfNotHandled();
                    if (contentIfNotHandled4 != null) {
                        // The tag lookup keeps repeated events from stacking a second dialog.
                        if (this.fragment.getChildFragmentManager().findFragmentByTag("QuestionDeleteAccountFragment") == null) {
                            new QuestionDeleteAccountFragment().show(this.fragment.getChildFragmentManager(), "QuestionDeleteAccountFragment");
                        }
                    }
                    return;
                }
                return;
            case 5:
                if (event != null) {
                    Object contentIfNotHandled5 = event.getContentIfNotHandled();
                    // requireContext and requireView throw IllegalStateException if the fragment
                    // is detached or its view is gone. The 0 passes no flags to
                    // hideSoftInputFromWindow.
                    if (contentIfNotHandled5 != null) {
                        ((InputMethodManager) this.fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.fragment.requireView().getWindowToken(), 0);
                    }
                    return;
                }
                return;
            case 6:
                if (event != null) {
                    Object contentIfNotHandled6 = event.getContentIfNotHandled();
                    if (contentIfNotHandled6 != null) {
                        // The companion starts NotificationsActivity from the binding root's
                        // context.
                        ActivityStarter companion = NotificationsActivity.COMPANION;
                        ViewDataBinding viewDataBinding3 = this.fragment.binding;
                        if (viewDataBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context3 = viewDataBinding3.getRoot().getContext();
                        Checks.checkExpressionValue(context3, "getContext(...)");
                        companion.start(context3);
                    }
                    return;
                }
                return;
            case 7:
                if (event != null) {
                    Object contentIfNotHandled7 = event.getContentIfNotHandled();
                    if (contentIfNotHandled7 != null) {
                        ViewDataBinding viewDataBinding4 = this.fragment.binding;
                        if (viewDataBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context4 = viewDataBinding4.getRoot().getContext();
                        Checks.checkExpressionValue(context4, "getContext(...)");
                        // TermsAndConditionsActivity is started with no extras and no result
                        // expected.
                        context4.startActivity(new Intent(context4, (Class<?>) TermsAndConditionsActivity.class));
                    }
                    return;
                }
                return;
            default:
                if (event != null) {
                    Object contentIfNotHandled8 = event.getContentIfNotHandled();
                    if (contentIfNotHandled8 != null) {
                        // navigateToLogin finishes the activity stack and opens login. It quietly
                        // does nothing if the host is not a BaseActivity.
                        this.fragment.navigateToLogin();
                    }
                    return;
                }
                return;
        }
    }
}
