/*
 * Declares the injector for the TestSession screen and the factory type that creates it for each
 * TestSession instance.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.ui.test_session.TestSession;

import dagger.android.AndroidInjector;

public interface TestSessionSubcomponent extends AndroidInjector<TestSession> {
    interface TestSessionSubcomponentFactory extends AndroidInjector.Factory<TestSession> {
    }
}
