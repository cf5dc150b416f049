/*
 * Declares the injector for the Login screen and the factory type that creates it, one per Login
 * instance.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.ui.authentication.Login;

import dagger.android.AndroidInjector;

public interface LoginSubcomponent extends AndroidInjector<Login> {
    interface LoginSubcomponentFactory extends AndroidInjector.Factory<Login> {
    }
}
