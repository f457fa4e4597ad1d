package com.valsavel.mobileapp.application;

import java.lang.reflect.Method;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests start it. Robolectric makes a new application for every test in one process, and Koin
 * allows one start per process, so Koin stops after each test.
 */
public class TestValsaVelApp extends ValsaVelApp implements TestLifecycleApplication {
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
