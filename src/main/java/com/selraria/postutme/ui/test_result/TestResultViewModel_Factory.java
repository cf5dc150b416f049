package com.selraria.postutme.ui.test_result;

import com.selraria.postutme.repository.SessionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new TestResultViewModel per get() call, pulling the session
 * repository from the provider each time.
 */
public final class TestResultViewModel_Factory implements Factory<TestResultViewModel> {
  private final Provider<SessionRepository> provider;

  public TestResultViewModel_Factory(Provider<SessionRepository> provider) {
    this.provider = provider;
  }

  @Override
  public TestResultViewModel get() {
    return newInstance(provider.get());
  }

  public static TestResultViewModel_Factory create(Provider<SessionRepository> provider) {
    return new TestResultViewModel_Factory(provider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds, without a Provider.
   */
  public static TestResultViewModel newInstance(SessionRepository sessionRepository) {
    return new TestResultViewModel(sessionRepository);
  }
}
