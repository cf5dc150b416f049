package com.selraria.postutme.ui.authentication;

import android.app.Application;

import com.selraria.postutme.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LoginViewModel from its two providers each time get is called, so nothing is shared
 * between calls.
 */
public final class AuthViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> pinRepositoryProvider;

    /**
     * The second provider supplies the UserRepository handed to the view model.
     */
    public AuthViewModelFactory(Provider<Application> applicationProvider, Provider<UserRepository> pinRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.pinRepositoryProvider = pinRepositoryProvider;
    }

    public static LoginViewModel createViewModel(Application application, UserRepository userRepository){
        return new LoginViewModel(application, userRepository);
    }

    public static AuthViewModelFactory create(Provider<Application> applicationProvider, Provider<UserRepository> pinRepositoryProvider){
        return new AuthViewModelFactory(applicationProvider, pinRepositoryProvider);
    }

    @Override
    public LoginViewModel get() {
        // Both providers are read on every call, so each view model gets whatever instances they
        // return then.
        return createViewModel(applicationProvider.get(), pinRepositoryProvider.get());
    }
}
