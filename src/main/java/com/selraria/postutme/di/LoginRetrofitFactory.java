/*
 * Supplies the Retrofit aimed at the login host. On each get it takes a Gson and an OkHttpClient
 * from their providers and passes them to AppModule.provideLoginRetrofit, and a null result fails
 * in the static proxy.
 */
package com.selraria.postutme.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class LoginRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginRetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched on each get. Because the component's providers are singletons,
    // this Retrofit shares its Gson and client with the question Retrofit.
    return proxyProvideLoginRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static LoginRetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideLoginRetrofit(AppModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideLoginRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
