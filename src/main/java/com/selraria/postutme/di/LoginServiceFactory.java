/*
 * Supplies LoginService by taking a Retrofit from its provider and letting
 * AppModule.provideLoginService create the interface from it, with a null result rejected. Which
 * host the service calls depends entirely on which Retrofit provider the component hands in.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.web_service.Services.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements Factory<LoginService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // The component passes the login Retrofit provider here, not the question one.
    return proxyProvideLoginService(module, retrofitProvider.get());
  }

  public static LoginServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService proxyProvideLoginService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLoginService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
