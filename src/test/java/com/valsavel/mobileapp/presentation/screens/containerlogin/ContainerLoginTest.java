/*
 * Drives the login container screen through the driver login, against a BackendServer started on
 * the app's own port, with Robolectric's main looper advanced by hand. Each test opens the screen
 * in open, picks the driver page through the first page's binding, fills the page's view model and
 * presses login. It then polls for the next started activity or for the latest dialog's texts.
 * Replies come back on other threads, so every wait mixes looper time with a short real sleep.
 * stopAll destroys the screen before it stops the server.
 */
package com.valsavel.mobileapp.presentation.screens.containerlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.databinding.LoginTypeBinding;
import app.databinding.RoleSelectionBinding;
import app.login2.LoginFragment;
import app.login3.GuardianOrDriverLoginFragment;
import app.login3.StudentStatusViewModel;

import backend.AppPortBackendKt;
import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login container opened as the splash screen opens it, with the app's Koin graph and the
 * backend stand-in on the port of the app's base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerLoginTest {
    private BackendServer server;
    private ActivityController<ContainerLoginActivity> screen;
    private ContainerLoginActivity activity;

    @Before
    public void open() throws Exception {
        // The server is up before setup, since the screen can call the backend as soon as it is
        // created.
        server = AppPortBackendKt.startOnAppPort();
        screen = Robolectric.buildActivity(ContainerLoginActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ContainerLoginActivity.class)).setup();
        activity = screen.get();
        // 200 ms of looper time lets the work posted during the first layout run before any test
        // starts.
        idle(200);
    }

    @After
    public void stopAll() throws Exception {
        // a screen left open keeps calling the backend from the next test's time
        screen.pause().stop().destroy();
        // idle(0) runs what the destroy posted while the server is still there.
        idle(0);
        server.stop();
    }

    /**
     * idleFor moves Robolectric's clock and runs whatever falls due. The 20 ms real sleep then
     * gives background threads time to post their results, which the next idle runs.
     */
    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(20);
    }

    private GuardianOrDriverLoginFragment chooseDriver() throws Exception {
        // Page 0 is the role choice. onClick(1) on its binding moves the pager to page 1, which
        // the first test checks, and the fragment at index 1 is then the login page.
        LoginFragment choice = (LoginFragment) activity.viewPagerAdapter.fragments.get(0);
        ((LoginTypeBinding) choice.binding).onClick(1);
        idle(500);
        return (GuardianOrDriverLoginFragment) activity.viewPagerAdapter.fragments.get(1);
    }

    private void logIn(GuardianOrDriverLoginFragment page, String password) throws Exception {
        StudentStatusViewModel viewModel = page.getViewModel();
        viewModel.emailLiveData.setValue("driver@example.com");
        // The password goes into busLiveData, the field this view model takes it from here.
        // onClick(3) on the page's binding then sends the login, and the caller has to wait for
        // its result.
        viewModel.busLiveData.setValue(password);
        ((RoleSelectionBinding) page.binding).onClick(3);
    }

    /**
     * Collects every non-empty TextView text under a view, depth first in child order. Empty texts
     * are left out so the list holds only words a user could read.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void choosingDriverShowsTheLoginPage() throws Exception {
        GuardianOrDriverLoginFragment page = chooseDriver();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The page's view model reports isSaving as true once the driver page is shown.
        assertTrue(page.getViewModel().isSaving.get());
    }

    @Test
    public void driverWithTheRightPasswordReachesTheMainScreen() throws Exception {
        logIn(chooseDriver(), "Secret123");
        // Polls for up to 10 s of real time, because the login reply arrives on a background
        // thread, and each round runs 100 ms of looper time. On a timeout, next stays null and
        // assertNotNull fails.
        long end = System.currentTimeMillis() + 10_000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        assertNotNull(next);
        assertEquals("com.valsavel.mobileapp.presentation.screens.main.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void driverWithAWrongPasswordSeesTheServersMessage() throws Exception {
        logIn(chooseDriver(), "wrong");
        // the loading dialog shows first; the server's message comes in a dialog of its own
        long end = System.currentTimeMillis() + 10_000;
        List<String> shown = new ArrayList<>();
        // Only the latest dialog is read each round. While the loading dialog is on top, shown is
        // replaced by its texts and the loop goes on, and a null dialog keeps the previous list.
        while (!shown.contains("Wrong e-mail or password") && System.currentTimeMillis() < end) {
            idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown = dialog == null ? shown : texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        }
        // shown.toString() is the failure message, so a timeout reports what the last dialog said.
        assertTrue(shown.toString(), shown.contains("Wrong e-mail or password"));
    }
}
