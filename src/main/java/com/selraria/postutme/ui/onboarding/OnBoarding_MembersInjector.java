package com.selraria.postutme.ui.onboarding;

import com.selraria.postutme.factory.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Writes the factory straight into the activity's field; the activity must not read
 * viewModelFactory before this has run.
 */
public final class OnBoarding_MembersInjector implements MembersInjector<OnBoarding> {
  public static void injectFybViewModelFactory(OnBoarding onBoarding, ViewModelFactory factory) {
    onBoarding.fybViewModelFactory = factory;
  }

  @Override
  public void injectMembers(OnBoarding instance) {
    // No providers are held here; injection goes through the static inject methods.
  }
}
