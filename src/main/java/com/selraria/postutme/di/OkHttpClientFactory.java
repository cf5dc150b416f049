/*
 * Supplies the OkHttpClient by taking the Cache from its provider on each get and passing it to
 * AppModule.provideOkHttpClient; the static proxy rejects a null result. Every client built this
 * way uses the provided cache.
 */
package com.selraria.postutme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(AppModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, cacheProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
