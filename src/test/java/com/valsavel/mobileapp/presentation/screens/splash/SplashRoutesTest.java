/*
 * Checks which screen the splash screen opens for each starting state: a new user, a user past
 * onboarding, a stored login token, an app older than the remote minimum version, and a login
 * link. Each test sets that state through the Koin graph, the preferences or the static
 * FirebaseRemoteConfig.serverValues. route then builds SplashActivity and waits through
 * ScreenWalker for the first activity it starts. The server starts on port 18080 before each test,
 * and stopAll clears the remote values and stops Koin so the next test's application can start it
 * again.
 */
package com.valsavel.mobileapp.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.test.core.app.ApplicationProvider;

import app.core.Notifier;
import app.core.StorageKind;
import app.data.api.ComponentE;
import app.presentation.ValsaVelActionHandler;

import backend.BackendServer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.application.data.networking.models.DataToCommonServicesEmail;
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin;
import com.valsavel.mobileapp.presentation.screens.onboarding.OnBoardingActivity;
import com.valsavel.mobileapp.presentation.screens.versionmanager.VersionManagerActivity;

import geofence.FunctionConsumer;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The routes out of the splash screen, from the manifest's application (Koin started by ValsaVelApp)
 * with the backend stand-in on the port of the app's base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(18080, BackendServer.DEFAULT_SEED);
    }

    @After
    public void stopAll() {
        server.stop();
        // serverValues is static, so a minimum version left here would send every later test to
        // the update screen.
        FirebaseRemoteConfig.serverValues.clear();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Notifier preferences(StorageKind kind) {
        // This is Koin's Kotlin API called from Java: the class goes in as a KClass from
        // Reflection, the qualifier through QualifierKt.named, and null takes the place of the
        // parameters.
        return (Notifier) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Notifier.class), QualifierKt.named(kind), null);
    }

    private static String route(Intent start) throws Exception {
        // A 10 s real-time limit covers the splash's wait and any backend call. A null intent
        // fails with the message; otherwise the class name of the opened screen is returned.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        Intent next = ScreenWalker.nextScreen(splash, 10_000);
        assertNotNull("the splash screen opened nothing", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void startsFromTheManifestApplication() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof ValsaVelApp);
    }

    @Test
    public void newUserGoesToOnboarding() throws Exception {
        // With fresh preferences and a null intent, the first screen is onboarding.
        assertEquals(OnBoardingActivity.class.getName(), route(null));
    }

    @Test
    public void userWithoutTokenGoesToLogin() throws Exception {
        // With on_boarding_already_saw set and no token stored, the splash goes to the login
        // container.
        preferences(StorageKind.NORMAL).putBoolean("on_boarding_already_saw", true);
        assertEquals("com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity", route(null));
    }

    @Test
    public void loggedInUserGoesToMainScreen() throws Exception {
        ComponentE auth = (ComponentE) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ComponentE.class), null, null);
        // Calls the suspend login from Java through runBlocking, with the lambda passing Kotlin's
        // continuation itself. "test-device" is the ANDROID_ID that TestValsaVelApp puts in the
        // settings.
        ApiResponseLogin login = (ApiResponseLogin) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                auth.login(new DataToLogin("driver@example.com", "Secret123", "test-device"), continuation));
        String token = login.getToken();
        preferences(StorageKind.SECURED).saveString("user_token", token);
        assertEquals("com.valsavel.mobileapp.presentation.screens.main.MainActivity", route(null));
    }

    @Test
    public void appOlderThanTheMinVersionGoesToUpdate() throws Exception {
        FirebaseRemoteConfig.serverValues.put("minVersionAndroid", "3.10.0");
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The fetch task is completed through FunctionConsumer and ValsaVelActionHandler before
        // the splash is built, so the 3.10.0 minimum is in place when the splash checks the
        // version.
        new FunctionConsumer(0, new ValsaVelActionHandler(remoteConfig, remoteConfig, 4)).onComplete(remoteConfig.fetch());
        assertEquals(VersionManagerActivity.class.getName(), route(null));
    }

    @Test
    public void loginDeepLinkSignsIn() throws Exception {
        // the link the backend mails for a guardian's e-mail on the guardian page
        ComponentE auth = (ComponentE) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ComponentE.class), null, null);
        // The backend prints the mail it sends. System.out is swapped for a buffer only around
        // checkEmail and restored in finally, even if the call throws.
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(mail, true));
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    auth.checkEmail(new DataToCommonServicesEmail("parent@example.com"), continuation));
        } finally {
            System.setOut(out);
        }
        Matcher mailed = Pattern.compile("valsavel://\\S+").matcher(mail.toString());
        assertTrue(mail.toString(), mailed.find());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mailed.group()));
        assertEquals("com.valsavel.mobileapp.presentation.screens.main.MainActivity", route(link));
        // A token is stored after the route, which shows the link signed the guardian in rather
        // than only opening the main screen.
        assertNotNull(preferences(StorageKind.SECURED).getString("user_token", null));
    }
}
