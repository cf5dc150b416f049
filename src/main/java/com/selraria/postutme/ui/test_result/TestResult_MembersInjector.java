package com.selraria.postutme.ui.test_result;

import com.selraria.postutme.factory.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Assigns the factory directly into the activity's field; it must run before the activity creates
 * its view model.
 */
public final class TestResult_MembersInjector implements MembersInjector<TestResult> {

  public static void injectFybViewModelFactory(TestResult testResult, ViewModelFactory factory) {
      testResult.fybViewModelFactory = factory;
  }

  @Override
  public void injectMembers(TestResult instance) {
    // No providers are held here; injection goes through the static inject methods.
  }
}
