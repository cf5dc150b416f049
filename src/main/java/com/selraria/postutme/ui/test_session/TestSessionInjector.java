package com.selraria.postutme.ui.test_session;

import com.selraria.postutme.factory.ViewModelFactory;

/**
 * Sets the view model factory field on an existing TestSession instance.
 */
public final class TestSessionInjector implements e.b<TestSession> {
    /**
     * The field must be assigned before the session uses viewModelFactory; until then it holds
     * whatever it had before, possibly null.
     */
    public static void injectWebSocket(TestSession TestSession, ViewModelFactory viewModelFactory) {
        TestSession.viewModelFactory = viewModelFactory;
    }
}
