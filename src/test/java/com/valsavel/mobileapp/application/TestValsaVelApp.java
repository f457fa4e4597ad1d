package com.valsavel.mobileapp.application;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Method;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests start it. Robolectric makes a new application for every test in one process, and Koin
 * allows one start per process, so Koin stops after each test.
 */
public class TestValsaVelApp extends ValsaVelApp implements TestLifecycleApplication {
    static {
        // Without a default handler, AppCenter Crashes ends the whole test JVM on a background thread's crash.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }

    /** A device has an ANDROID_ID, which the app's HTTP headers carry; Robolectric's has none. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Settings.Secure.putString(base.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
    }
}
