/*
 * Dagger factory that supplies a Retrofit built by AppModule.provideQuestionRetrofit from a Gson
 * and an OkHttpClient. Component code gets the factory through create(). Every get() goes through
 * the static provideQuestionRetrofit, which can also be called directly with ready instances.
 * Nothing is cached here, so each get() asks the module to build a new one.
 */
package com.selraria.postutme.di;

import okhttp3.OkHttpClient;

/**
 * Builds retrofit2.Retrofit from the Gson and HTTP client providers, both resolved fresh on each get().
 */
public final class QuestionRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final AppModule module;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public QuestionRetrofitFactory(AppModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Gson is resolved before the HTTP client; reordering changes which provider runs first.
    return provideQuestionRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static QuestionRetrofitFactory create(AppModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new QuestionRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static retrofit2.Retrofit provideQuestionRetrofit(AppModule instance, com.google.gson.Gson gson,
      OkHttpClient okHttpClient) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // passing null to an injection site.
    return dagger.internal.Preconditions.checkNotNull(instance.provideQuestionRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
