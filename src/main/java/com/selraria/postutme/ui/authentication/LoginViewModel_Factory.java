/*
 * Dagger factory that builds a new LoginViewModel on every get call, taking an Application and a
 * UserRepository from two providers. create only wraps the providers, and newInstance is the plain
 * constructor call, usable without Dagger.
 */
package com.selraria.postutme.ui.authentication;

import android.app.Application;

import com.selraria.postutme.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public LoginViewModel_Factory(Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static LoginViewModel newInstance(Application application, UserRepository userRepository){
        return new LoginViewModel(application, userRepository);
    }

    public static LoginViewModel_Factory create(Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider){
        return new LoginViewModel_Factory(applicationProvider, userRepositoryProvider);
    }

    @Override
    public LoginViewModel get() {
        // Both providers are asked again on each call, so whether instances are shared depends on
        // how those providers are bound.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }
}
