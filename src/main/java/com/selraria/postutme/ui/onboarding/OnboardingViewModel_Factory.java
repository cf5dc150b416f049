/*
 * Dagger factory for the onboarding view model. create wraps a repository provider, and each get
 * call pulls a repository from it and builds a fresh view model through newInstance.
 */
package com.selraria.postutme.ui.onboarding;

import com.selraria.postutme.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public OnboardingViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new OnboardingViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction path that can be used without a provider.
   */
  public static OnboardingViewModel newInstance(UserRepository userRepository) {
    return new OnboardingViewModel(userRepository);
  }
}
