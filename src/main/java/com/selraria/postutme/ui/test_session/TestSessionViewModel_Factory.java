/*
 * Dagger factory for TestSessionViewModel. get() takes a SessionRepository from its provider and
 * constructs a new ViewModel through newInstance, so every get() returns a fresh instance. The
 * static create and newInstance let component code build either the factory or the ViewModel
 * directly.
 */
package com.selraria.postutme.ui.test_session;

import com.selraria.postutme.repository.SessionRepository;

public final class TestSessionViewModel_Factory implements dagger.internal.Factory<TestSessionViewModel>
{
    private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

    public TestSessionViewModel_Factory(javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static TestSessionViewModel newInstance(SessionRepository sessionRepository) {
        return new TestSessionViewModel(sessionRepository);
    }

    public static TestSessionViewModel_Factory create(javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
        return new TestSessionViewModel_Factory(sessionRepositoryProvider);
    }

    @Override
    public TestSessionViewModel get()
    {
        return newInstance(sessionRepositoryProvider.get());
    }
}
