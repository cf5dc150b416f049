/*
 * Dagger factory that builds a splash view model from an Application and a user repository, each
 * pulled from its own provider. create only stores the two providers. Every get call asks both
 * providers again and passes the results to newInstance, which calls the constructor directly.
 */
package com.selraria.postutme.ui.splash;

import android.app.Application;

import com.selraria.postutme.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The Application is taken first to match the constructor's argument order.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  public static SplashViewModel newInstance(Application application, UserRepository userRepository) {
    return new SplashViewModel(application, userRepository);
  }
}
