/*
 * Declares the injector for the OnBoarding screen and the factory type that creates it for each
 * OnBoarding instance.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.ui.onboarding.OnBoarding;

import dagger.android.AndroidInjector;

public interface OnBoardingSubcomponent extends AndroidInjector<OnBoarding> {
    interface OnBoardingSubcomponentFactory extends AndroidInjector.Factory<OnBoarding> {
    }
}
