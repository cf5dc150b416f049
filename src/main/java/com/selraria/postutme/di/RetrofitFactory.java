package com.selraria.postutme.di;

import okhttp3.OkHttpClient;

/**
 * Builds retrofit2.Retrofit from the config and HTTP client providers, both resolved fresh on each get().
 */
public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final AppModule module;

  private final javax.inject.Provider<com.google.gson.Gson> config;

  private final javax.inject.Provider<OkHttpClient> httpClient;

  public RetrofitFactory(AppModule module, javax.inject.Provider<com.google.gson.Gson> config, javax.inject.Provider<OkHttpClient> httpClient) {
    this.module = module;
    this.config = config;
    this.httpClient = httpClient;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Config is resolved before the HTTP client; reordering changes which provider runs first.
    return provideRetrofit(module, config.get(), httpClient.get());
  }

  public static RetrofitFactory create(AppModule module, javax.inject.Provider<com.google.gson.Gson> config, javax.inject.Provider<OkHttpClient> httpClient) {
    return new RetrofitFactory(module, config, httpClient);
  }

  public static retrofit2.Retrofit provideRetrofit(AppModule instance, com.google.gson.Gson config,
      OkHttpClient httpClient) {
    // The module must return non-null; a null result fails here with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideQuestionRetrofit(config, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
