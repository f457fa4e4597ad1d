package com.valsavel.mobileapp.presentation.screens.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import backend.PhoneHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the README's start command. Starts the backend stand-in, then the app from the
 * manifest's application and launcher, and follows it from screen to screen, printing each screen's
 * activity and visible texts. Run with -Dtest=AppWalk.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(18080, BackendServer.DEFAULT_SEED);
        // The host as a phone has it: today's clock, a network with INTERNET, androidx.startup.
        PhoneHost.actAsPhone(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopAll() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A first start: splash, the intro video, then the login screens. */
    @Test
    public void firstStart() throws Exception {
        walk(new Intent(Intent.ACTION_MAIN));
    }

    /** A guardian's login link: splash, sign-in at the backend, then the main screen. */
    @Test
    public void loginLink() throws Exception {
        walk(new Intent(Intent.ACTION_VIEW, Uri.parse("valsavel://login/guardian-1")));
    }

    private static void walk(Intent intent) throws Exception {
        // The screens are closed at the end, so that none of them lays out again during the next walk.
        List<ActivityController<Activity>> opened = new ArrayList<>();
        try {
            walk(intent, opened);
        } finally {
            for (int i = opened.size() - 1; i >= 0; i--) {
                opened.get(i).pause().stop().destroy();
            }
        }
    }

    private static void walk(Intent intent, List<ActivityController<Activity>> opened) throws Exception {
        Class<?> screen = SplashActivity.class;
        for (int step = 0; step < 5 && screen != null; step++) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen, intent);
            opened.add(controller);
            Activity activity = controller.setup().get();
            System.out.println("[app] screen " + screen.getName() + " shows " + ScreenWalker.visibleTexts(activity));
            intent = ScreenWalker.nextScreen(activity, 10_000);
            if (intent == null) {
                System.out.println("[app] stays on " + screen.getSimpleName() + ", which shows " + ScreenWalker.visibleTexts(activity));
                return;
            }
            if (intent.getComponent() == null) {
                System.out.println("[app] " + screen.getSimpleName() + " asks the system: " + intent.getAction());
                // the screen's own loads (the profile, the students) go on meanwhile
                ScreenWalker.nextScreen(activity, 3_000);
                System.out.println("[app] stays on " + screen.getSimpleName() + ", which shows " + ScreenWalker.visibleTexts(activity));
                return;
            }
            String next = intent.getComponent().getClassName();
            try {
                screen = Class.forName(next);
            } catch (ClassNotFoundException e) {
                System.out.println("[app] opens " + next + ", which is not in the build yet");
                screen = null;
            }
        }
    }
}
