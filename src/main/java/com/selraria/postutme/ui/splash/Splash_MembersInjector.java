/*
 * Assigns a user repository and a view model factory straight onto a splash screen's fields
 * through two static helpers, which can be called in either order. The instance method leaves the
 * screen untouched.
 */
package com.selraria.postutme.ui.splash;

import com.selraria.postutme.factory.ViewModelFactory;
import com.selraria.postutme.repository.UserRepository;

import dagger.MembersInjector;

public final class Splash_MembersInjector implements MembersInjector<Splash> {

  public static void injectUserRepository(Splash splash, UserRepository userRepo) {
      splash.userRepository = userRepo;
   }

  public static void injectFybViewModelFactory(Splash splash, ViewModelFactory factory) {
    splash.fybViewModelFactory = factory;
  }

  @Override
  public void injectMembers(Splash instance) {
    // No providers are held here; injection goes through the static inject methods.
  }
}
