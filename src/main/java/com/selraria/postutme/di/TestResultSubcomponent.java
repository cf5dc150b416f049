/*
 * Declares the injector for the TestResult screen and the factory type that creates it for each
 * TestResult instance.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.ui.test_result.TestResult;

import dagger.android.AndroidInjector;

public interface TestResultSubcomponent extends AndroidInjector<TestResult> {
    interface TestResultSubcomponentFactory extends AndroidInjector.Factory<TestResult> {
    }
}
