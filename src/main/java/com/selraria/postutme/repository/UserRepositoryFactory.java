/*
 * Supplies UserRepository objects built from a shared preferences provider and a web Api provider;
 * create and the constructor only store the providers, and newInstance does the actual
 * construction.
 */
package com.selraria.postutme.repository;

import android.content.SharedPreferences;

import com.selraria.postutme.data.web_service.Api;

public final class UserRepositoryFactory implements dagger.internal.Factory<UserRepository> {

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    private final javax.inject.Provider<Api> apiProvider;

    public UserRepositoryFactory(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<Api> apiProvider) {
        this.preferencesProvider = preferencesProvider;

        this.apiProvider = apiProvider;
    }

    public static UserRepository newInstance(SharedPreferences preferences, Api api) {
        return new UserRepository(preferences, api);
    }

    public static UserRepositoryFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<Api> apiProvider) {
        return new UserRepositoryFactory(preferencesProvider, apiProvider);
    }

    @Override
    public UserRepository get() {
        // Preferences are obtained before the Api, and both are read again on every call rather
        // than cached in the factory.
        return newInstance(preferencesProvider.get(), apiProvider.get());
    }
}
