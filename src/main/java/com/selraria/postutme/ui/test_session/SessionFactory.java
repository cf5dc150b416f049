package com.selraria.postutme.ui.test_session;

import com.selraria.postutme.repository.SessionRepository;

/**
 * Provider for TestSessionViewModel that builds a new view model on every get() call, so it never
 * caches an instance.
 */
public final class SessionFactory implements dagger.internal.Factory<TestSessionViewModel>
{
    private final javax.inject.Provider<SessionRepository> provider;

    public SessionFactory(javax.inject.Provider<SessionRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    /**
     * Static creation path so callers holding a repository can build the view model without a
     * provider.
     */
    public static TestSessionViewModel provideSession(SessionRepository sessionRepository) {
        return new TestSessionViewModel(sessionRepository);
    }

    public static SessionFactory create(javax.inject.Provider<SessionRepository> repositoryProvider) {
        return new SessionFactory(repositoryProvider);
    }

    @Override
    public TestSessionViewModel get()
    {
        // The repository is fetched from the provider at each get(), so each view model receives
        // whatever instance the provider hands out then.
        return provideSession(provider.get());
    }
}
