package com.valsavel.mobileapp.application;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;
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

    /**
     * Robolectric keeps its main thread from test to test, and with it the animation clock's last reading: after a
     * test that set the clock to today, a page scroll in a test on Robolectric's own clock would never end.
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field state = AnimationUtils.class.getDeclaredField("sAnimationState");
            state.setAccessible(true);
            ((ThreadLocal<?>) state.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
    }
}
