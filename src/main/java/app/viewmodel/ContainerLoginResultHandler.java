/*
 * A one-argument Kotlin function that reacts to Events for ContainerLoginActivity, with kind
 * choosing the reaction. Kind 0 moves the pager to the page number the event carries. Kind 1 gives
 * an account-created email to the login page at index 1. Any other kind gives that page a
 * driver-login flag. An event whose getContentIfNotHandled returns null, and a null event, are
 * ignored without any page change.
 */
package app.viewmodel;

import android.os.Bundle;

import core.Checks;
import app.events.Event;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.login3.GuardianOrDriverLoginFragment;
import app.preview.ViewPagerAdapter;
import kotlin.Unit;

import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;

public final class ContainerLoginResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final ContainerLoginActivity activity;

    public ContainerLoginResultHandler(ContainerLoginActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Forwards the untyped Function1 entry point to the typed overload and always answers
        // Unit.
        invoke((Event) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Event event) {
        ContainerLoginActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        // The content has to be a Number; it is narrowed to an int page index.
                        ContainerLoginActivity.selectPage(activity, ((Number) contentIfNotHandled).intValue());
                    }
                }
                return;
            case 1:
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        String email = (String) contentIfNotHandled;
                        ViewPagerAdapter viewPagerAdapter = activity.viewPagerAdapter;
                        if (viewPagerAdapter == null) {
                            // The adapter is set late. If it is still unset here, the handler
                            // aborts before touching any fragment or page.
                            Checks.throwUninitializedProperty("viewPagerAdapter");
                            throw null;
                        }
                        // Index 1 is the page that gets the arguments and is then selected. The
                        // arguments are set only when that page holds a
                        // GuardianOrDriverLoginFragment, but the page is selected either way.
                        Fragment fragment = viewPagerAdapter.fragments.get(1);
                        if (fragment instanceof GuardianOrDriverLoginFragment) {
                            Fragment loginFragment = (GuardianOrDriverLoginFragment) fragment;
                            Bundle args = new Bundle();
                            args.putString("AccountCreatedEmail", email);
                            // setArguments swaps in this new bundle, so a previous email or driver
                            // flag is not carried over.
                            loginFragment.setArguments(args);
                        }
                        ContainerLoginActivity.selectPage(activity, 1);
                    }
                }
                return;
            default:
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        // Unboxing fails if the content is not a Boolean.
                        boolean booleanValue = (Boolean) contentIfNotHandled;
                        ViewPagerAdapter viewPagerAdapter = activity.viewPagerAdapter;
                        if (viewPagerAdapter == null) {
                            Checks.throwUninitializedProperty("viewPagerAdapter");
                            throw null;
                        }
                        Fragment fragment = viewPagerAdapter.fragments.get(1);
                        if (fragment instanceof GuardianOrDriverLoginFragment) {
                            Fragment loginFragment = (GuardianOrDriverLoginFragment) fragment;
                            Bundle args = new Bundle();
                            // This follows the same flow as kind 1, except the Boolean is stored
                            // under "LoginDriver" instead of an email.
                            args.putBoolean("LoginDriver", booleanValue);
                            loginFragment.setArguments(args);
                        }
                        ContainerLoginActivity.selectPage(activity, 1);
                    }
                }
                return;
        }
    }
}
