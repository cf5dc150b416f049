/*
 * Declares the injector for the Splash screen and the factory type that creates it for each Splash
 * instance.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.ui.splash.Splash;

import dagger.android.AndroidInjector;

public interface SplashSubcomponent extends AndroidInjector<Splash> {
    interface SplashSubcomponentFactory extends AndroidInjector.Factory<Splash> {
    }
}
