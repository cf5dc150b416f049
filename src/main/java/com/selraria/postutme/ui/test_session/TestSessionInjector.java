package com.selraria.postutme.ui.test_session;

import com.selraria.postutme.factory.ViewModelFactory;

/**
 * Sets the view model factory field on an existing TestSession instance.
 */
public final class TestSessionInjector implements dagger.MembersInjector<TestSession> {
    /**
     * The field must be assigned before the session uses viewModelFactory; until then it holds
     * whatever it had before, possibly null.
     */
    public static void injectFybViewModelFactory(TestSession testSession, ViewModelFactory viewModelFactory) {
        testSession.fybViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(TestSession instance) {
        // No providers are held here; injection goes through the static inject methods.
    }
}
