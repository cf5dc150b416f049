package com.selraria.postutme.repository;

import android.content.SharedPreferences;

import com.selraria.postutme.data.web_service.Api;

/**
 * Builds a UserRepository from preferences and the API; no caching, each get() creates a new one.
 */
public final class AuthRepositoryFactory implements e.d.d_2<UserRepository> {

    private final f.a.a<SharedPreferences> preferencesProvider;

    private final f.a.a<Api> apiProvider;

    public AuthRepositoryFactory(f.a.a<SharedPreferences> preferencesProvider,
        f.a.a<Api> apiProvider) {
        this.preferencesProvider = preferencesProvider;

        this.apiProvider = apiProvider;
    }

    public static UserRepository newInstance(SharedPreferences preferences, Api api) {
        return new UserRepository(preferences, api);
    }

    public static AuthRepositoryFactory create(f.a.a<SharedPreferences> preferencesProvider,
        f.a.a<Api> apiProvider) {
        return new AuthRepositoryFactory(preferencesProvider, apiProvider);
    }

    @Override
    public UserRepository get() {
        return newInstance(preferencesProvider.get(), apiProvider.get());
    }
}
