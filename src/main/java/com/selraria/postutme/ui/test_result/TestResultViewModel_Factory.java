/*
 * Dagger factory for the test result view model. create stores a session repository provider, and
 * each get call draws a repository from it and builds a new view model through newInstance.
 */
package com.selraria.postutme.ui.test_result;

import com.selraria.postutme.repository.SessionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TestResultViewModel_Factory implements Factory<TestResultViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TestResultViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TestResultViewModel get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static TestResultViewModel_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new TestResultViewModel_Factory(sessionRepositoryProvider);
  }

  /**
   * Builds the view model directly from a given repository, without going through the provider.
   */
  public static TestResultViewModel newInstance(SessionRepository sessionRepository) {
    return new TestResultViewModel(sessionRepository);
  }
}
